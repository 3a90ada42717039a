/*
 * Holds the song-menu detail screen's views as public final fields, each set once in the
 * constructor and then read directly by the screen. The class is abstract, so it gets its views
 * from a subclass that passes them in. Several views share a type, so correctness rests on
 * argument order rather than on the compiler.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The song-menu detail screen, in parameter order: app bar, play bar, root, back, cover, play,
 * play all, queue, song cover, song list, queue pager, top background, add, song count, manage,
 * edit menu, title, empty-queue text, description, menu name, sort. The 0 passed to the base
 * constructor means no observable fields are tracked.
 */
public abstract class ActivitySongMenuDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * clBottom and clRoot are both ConstraintLayouts, so swapping them in the constructor call
     * would still compile.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivPlayAll;
    @NonNull
    public final android.widget.ImageView ivPlayList;
    /**
     * A CornerImageView, unlike ivCover, which is a plain ImageView, so a swap of these two would
     * not compile.
     */
    @NonNull
    public final com.common.frame.widget.CornerImageView ivSongCover;
    /**
     * recyclerView and rvPlayList are both RecyclerViews; only their names and argument positions
     * tell them apart.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlayList;
    /**
     * Declared as a plain View, so only View methods such as visibility and background apply to it
     * without a cast.
     */
    @NonNull
    public final android.view.View topBg;
    /**
     * Five fields share this TextImageView type: tvAdd, tvEdit, tvEditSongMenu, tvTitle and
     * tvSort.
     */
    @NonNull
    public final com.common.frame.widget.TextImageView tvAdd;
    @NonNull
    public final android.widget.TextView tvAllSongNum;
    @NonNull
    public final com.common.frame.widget.TextImageView tvEdit;
    @NonNull
    public final com.common.frame.widget.TextImageView tvEditSongMenu;
    @NonNull
    public final com.common.frame.widget.TextImageView tvTitle;
    /**
     * The screen's only MarqueeTextView.
     */
    @NonNull
    public final com.common.frame.widget.MarqueeTextView tvPlayName;
    @NonNull
    public final android.widget.TextView tvSignature;
    @NonNull
    public final android.widget.TextView tvSongMenuName;
    @NonNull
    public final com.common.frame.widget.TextImageView tvSort;

    /**
     * Twenty-one views arrive in a fixed order. Five ImageViews, five TextImageViews, three
     * TextViews, two RecyclerViews and two ConstraintLayouts can each take one another's
     * arguments, so reordering the call misplaces views without any error.
     */
    public ActivitySongMenuDetailBinding(Object _bindingComponent, View _root
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivPlay
        , android.widget.ImageView ivPlayAll
        , android.widget.ImageView ivPlayList
        , com.common.frame.widget.CornerImageView ivSongCover
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView rvPlayList
        , android.view.View topBg
        , com.common.frame.widget.TextImageView tvAdd
        , android.widget.TextView tvAllSongNum
        , com.common.frame.widget.TextImageView tvEdit
        , com.common.frame.widget.TextImageView tvEditSongMenu
        , com.common.frame.widget.TextImageView tvTitle
        , com.common.frame.widget.MarqueeTextView tvPlayName
        , android.widget.TextView tvSignature
        , android.widget.TextView tvSongMenuName
        , com.common.frame.widget.TextImageView tvSort
    ) {
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.clBottom = clBottom;
        this.clRoot = clRoot;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.ivPlayAll = ivPlayAll;
        this.ivPlayList = ivPlayList;
        this.ivSongCover = ivSongCover;
        this.recyclerView = recyclerView;
        this.rvPlayList = rvPlayList;
        this.topBg = topBg;
        this.tvAdd = tvAdd;
        this.tvAllSongNum = tvAllSongNum;
        this.tvEdit = tvEdit;
        this.tvEditSongMenu = tvEditSongMenu;
        this.tvTitle = tvTitle;
        this.tvPlayName = tvPlayName;
        this.tvSignature = tvSignature;
        this.tvSongMenuName = tvSongMenuName;
        this.tvSort = tvSort;
    }
}
