package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Song row with a select mark, the author and the song name. These fields are set once at construction and are
 * never null.
 */
public abstract class ItemManageSongBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvSongName;
    public ItemManageSongBinding(Object _bindingComponent, View _root, ImageView ivSelect, TextView tvAuthor, TextView tvSongName
    ) {
        // Zero observed fields, so no field change triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.ivSelect = ivSelect;
        this.tvAuthor = tvAuthor;
        this.tvSongName = tvSongName;
    }
}
