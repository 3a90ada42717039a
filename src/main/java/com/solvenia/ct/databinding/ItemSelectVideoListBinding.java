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

    public ItemSelectVideoListBinding(Object obj, View view, CornerImageView cornerImageView, TextView textView) {
        // Zero observed fields, and both views are final and set once here.
        super(obj, view, 0);
        this.ivCover = cornerImageView;
        this.titleView = textView;
    }
}
