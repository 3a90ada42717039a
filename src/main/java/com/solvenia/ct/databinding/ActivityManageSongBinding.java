/*
 * Holds direct references to the manage-songs screen's nine views, each stored once by the
 * constructor in a final field. The class is abstract and leaves ViewDataBinding's binding work to
 * a subclass.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The manage-songs screen: song list, select-all, sort, add to song menu and delete. The 0 passed
 * to the base constructor means no observable fields are tracked.
 */
public abstract class ActivityManageSongBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvAddToSongMenu;
    @NonNull
    public final android.widget.TextView tvSelectAll;
    /**
     * Both tvCount and tvSelectCount exist here, while the song-menu binding has only tvSelectNum,
     * so code shared between the two screens can't assume one name.
     */
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvDelete;
    /**
     * tvSort is the only TextImageView, and titleView is a MediumBoldTextView.
     */
    @NonNull
    public final com.common.frame.widget.TextImageView tvSort;
    @NonNull
    public final android.widget.TextView tvSelectCount;
    @NonNull
    public final com.common.frame.widget.MediumBoldTextView titleView;

    /**
     * Positional arguments in field order; six are TextViews, so swapping two of them compiles but
     * binds the wrong view.
     */
    public ActivityManageSongBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvAddToSongMenu
        , android.widget.TextView tvSelectAll
        , android.widget.TextView tvCount
        , android.widget.TextView tvCancel
        , android.widget.TextView tvDelete
        , com.common.frame.widget.TextImageView tvSort
        , android.widget.TextView tvSelectCount
        , com.common.frame.widget.MediumBoldTextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.tvAddToSongMenu = tvAddToSongMenu;
        this.tvSelectAll = tvSelectAll;
        this.tvCount = tvCount;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvSort = tvSort;
        this.tvSelectCount = tvSelectCount;
        this.titleView = titleView;
    }
}
