/*
 * Holds one search result row's views as public final fields for the list adapter to fill; the
 * constructor stores each view once, and a subclass supplies them.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One search result row: icon, title, duration, play count and the action text. The 0 passed to
 * the base constructor means no observable fields are tracked.
 */
public abstract class ItemSearchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.common.frame.widget.CornerImageView ivIcon;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView timesText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Four TextViews share one type, so the argument order alone keeps title, duration, play count
     * and action apart.
     */
    public ItemSearchBinding(Object _bindingComponent, View _root
        , com.common.frame.widget.CornerImageView ivIcon
        , android.widget.TextView actionText
        , android.widget.TextView timesText
        , android.widget.TextView durationText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.actionText = actionText;
        this.timesText = timesText;
        this.durationText = durationText;
        this.titleText = titleText;
    }
}
