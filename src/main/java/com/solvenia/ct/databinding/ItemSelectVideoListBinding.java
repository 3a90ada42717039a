/*
 * Abstract base keeping a CornerImageView and a TextView, passed in by the Impl subclass, for a
 * layout with no bindable variables.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;

public abstract class ItemSelectVideoListBinding extends ViewDataBinding {
    @NonNull
    public final CornerImageView ivCover;
    @NonNull
    public final TextView titleView;

    /**
     * The final 0 given to the superclass means no observable fields are tracked.
     */
    public ItemSelectVideoListBinding(Object _bindingComponent, View _root, CornerImageView ivCover, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.ivCover = ivCover;
        this.titleView = titleView;
    }
}
