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
     * view2 becomes the plain indicator View, followed by the icon and the label. The Impl
     * supplies them from slots 1, 3 and 2.
     */
    public ItemSelectVideoTabBinding(Object obj, View view, View view2, ImageView imageView, MediumBoldTextView mediumBoldTextView) {
        super(obj, view, 0);
        this.indicator = view2;
        this.ivArrow = imageView;
        this.labelView = mediumBoldTextView;
    }
}
