package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;

public abstract class ItemSongMenuBinding extends ViewDataBinding {
    @NonNull
    public final CornerImageView ivCover;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The first TextView becomes the title and the second the subtitle. The Impl supplies them
     * from slots 3 and 4.
     */
    public ItemSongMenuBinding(Object obj, View view, CornerImageView cornerImageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.ivCover = cornerImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
