package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;

/**
 * ItemAddToSongMenu 的基类 Binding，负责持有封面与文本控件。
 */
public abstract class ItemAddToSongMenuBinding extends ViewDataBinding {
    /**
     * Zero observable fields; ivCover and the two text views are final and set once here.
     */
    public ItemAddToSongMenuBinding(Object _bindingComponent, View _root,
            CornerImageView ivCover, TextView titleText, TextView countText) {
        super(_bindingComponent, _root, 0);
        this.ivCover = ivCover;
        this.titleText = titleText;
        this.countText = countText;
    }

    @NonNull
    public final CornerImageView ivCover;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;
}
