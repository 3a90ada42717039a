/*
 * Holds direct references to the manage-song-menus screen's six views, each stored once by the
 * constructor in a final field; the class is abstract and leaves ViewDataBinding's binding work to
 * a subclass.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The manage-song-menus screen: menu list, select-all and delete. The 0 passed to the base
 * constructor means no observable fields are tracked.
 */
public abstract class ActivityManageSongMenuBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvSelectAll;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvDelete;
    /**
     * This screen's field is tvSelectNum, where the manage-songs binding has tvSelectCount.
     */
    @NonNull
    public final android.widget.TextView tvSelectNum;
    @NonNull
    public final com.common.frame.widget.MediumBoldTextView titleView;

    /**
     * Positional arguments in field order; four are TextViews, so swapping two of them compiles
     * but binds the wrong view.
     */
    public ActivityManageSongMenuBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvSelectAll
        , android.widget.TextView tvCancel
        , android.widget.TextView tvDelete
        , android.widget.TextView tvSelectNum
        , com.common.frame.widget.MediumBoldTextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.tvSelectAll = tvSelectAll;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvSelectNum = tvSelectNum;
        this.titleView = titleView;
    }
}
