package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;

/**
 * Song-list row with a cover, a select mark, a title and a subtitle. All four are set once and are never
 * null.
 */
public abstract class ItemManageSongMenuBinding extends ViewDataBinding {

    @NonNull
    public final CornerImageView ivIcon;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    public ItemManageSongMenuBinding(Object _bindingComponent, View _root, CornerImageView ivIcon, ImageView ivSelect, TextView titleView, TextView subtitleView
    ) {
        // Zero observed fields, so no field change triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
