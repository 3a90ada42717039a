package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSongListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAuthor;

    /**
     * Argument order is author, then name. The Impl passes slot 2 (tvAuthor) first, then slot 1
     * (tvName).
     */
    public ItemSongListBinding(Object _bindingComponent, View _root, TextView tvAuthor, TextView tvName) {
        super(_bindingComponent, _root, 0);
        this.tvAuthor = tvAuthor;
        this.tvName = tvName;
    }
}
