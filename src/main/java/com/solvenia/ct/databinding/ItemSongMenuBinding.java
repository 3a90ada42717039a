/*
 * Abstract base holding a CornerImageView and two TextViews that the Impl subclass finds in its
 * layout. It tracks no observable fields.
 */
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
     * Order is image, title, subtitle. The subclass passes slots 1, 3 and 4 in that order.
     */
    public ItemSongMenuBinding(Object _bindingComponent, View _root, CornerImageView ivCover, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.ivCover = ivCover;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
