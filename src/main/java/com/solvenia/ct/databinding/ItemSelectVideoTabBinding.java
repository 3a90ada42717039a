package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.MediumBoldTextView;

public abstract class ItemSelectVideoTabBinding extends ViewDataBinding {
    @NonNull
    public final View indicator;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final MediumBoldTextView labelView;

    /**
     * The indicator is a plain View, followed by the icon and the label. The Impl
     * supplies them from slots 1, 3 and 2.
     */
    public ItemSelectVideoTabBinding(Object _bindingComponent, View _root, View indicator, ImageView ivArrow, MediumBoldTextView labelView) {
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.ivArrow = ivArrow;
        this.labelView = labelView;
    }
}
