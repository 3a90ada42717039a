/*
 * Holds one song row's views as public final fields that the list adapter fills per row; a
 * subclass passes the views in and the constructor stores each one once.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One song row in a swipe layout: number, name, author, the playing mark and the delete button.
 * The 0 passed to the base constructor means no observable fields are tracked.
 */
public abstract class ItemSongBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View line;
    /**
     * The row's swipe container, from the EasySwipeMenuLayout library.
     */
    @NonNull
    public final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeLayout;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView deleteView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView indexView;

    /**
     * The argument order must match the fields: four TextViews in a row would accept a swap
     * without a compile error.
     */
    public ItemSongBinding(Object _bindingComponent, View _root
        , android.view.View line
        , com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeLayout
        , android.widget.TextView tvAuthor
        , android.widget.TextView deleteView
        , android.widget.TextView nameView
        , android.widget.TextView indexView
    ) {
        super(_bindingComponent, _root, 0);
        this.line = line;
        this.swipeLayout = swipeLayout;
        this.tvAuthor = tvAuthor;
        this.deleteView = deleteView;
        this.nameView = nameView;
        this.indexView = indexView;
    }
}
