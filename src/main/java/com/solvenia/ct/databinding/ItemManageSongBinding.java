package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Song row with a cover, a title and a subtitle. These fields are set once at construction and are
 * never null.
 */
public abstract class ItemManageSongBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView subtitleView;
    public ItemManageSongBinding(Object _bindingComponent, View _root, ImageView coverImage, TextView tvAuthor, TextView subtitleView
    ) {
        // Zero observed fields, so no field change triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.tvAuthor = tvAuthor;
        this.subtitleView = subtitleView;
    }
}
