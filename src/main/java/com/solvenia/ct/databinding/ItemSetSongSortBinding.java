/*
 * Abstract base holding a bindable selected flag and a title string. The Impl subclass keeps the
 * views itself.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSetSongSortBinding extends ViewDataBinding {
    /**
     * A boxed Boolean, so it may be null. The subclass unboxes null as false.
     */
    @Bindable
    public Boolean mSelected;
    @Bindable
    public String mTitle;

    public ItemSetSongSortBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
