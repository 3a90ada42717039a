/*
 * Declares one MarqueeTextView title of an item as a final non-null field, set once by a subclass
 * from its mapped slot; no observable fields are watched.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.MarqueeTextView;

public abstract class ItemPlayBinding extends ViewDataBinding {

    @NonNull
    public final MarqueeTextView titleView;
    public ItemPlayBinding(Object _bindingComponent, View _root, MarqueeTextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
