/*
 * Holds direct references to the main screen's seventeen views, each stored once by the
 * constructor in a final field. Several are app widgets, such as PlayPauseView, MarqueeTextView,
 * CornerImageView and RoundLayout, so callers reach their own methods without casting. The class
 * is abstract and leaves ViewDataBinding's binding work to a subclass.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The main screen: top bar and tabs, the song/song-menu pager, the tips and banner, and the play
 * bar at the bottom. The 0 passed to the base constructor means no observable fields are tracked.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.common.frame.widget.RoundLayout banner;
    /**
     * layoutPlayBar is a ConstraintLayout; the play bar's cover, name and buttons are separate
     * fields and need no lookup through it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPlayBar;
    @NonNull
    public final com.common.frame.widget.CornerImageView ivCover;
    /**
     * ivPlay is an ImageView, and playPauseView is a separate PlayPauseView; both exist side by
     * side.
     */
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivPlayList;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.ImageView ivAnim;
    /**
     * ivMine is a LinearLayout despite its iv prefix, so ImageView methods are not available on
     * it.
     */
    @NonNull
    public final android.widget.LinearLayout ivMine;
    @NonNull
    public final android.widget.LinearLayout llTips;
    @NonNull
    public final com.solvenia.ct.widget.PlayPauseView playPauseView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlayList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTab;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final com.common.frame.widget.MarqueeTextView tvPlayName;
    @NonNull
    public final android.widget.TextView tvRecommend;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * ivNext is declared and passed last, apart from the other ImageViews.
     */
    @NonNull
    public final android.widget.ImageView ivNext;

    /**
     * Positional arguments in field order: five ImageViews, two LinearLayouts, two RecyclerViews
     * and two TextViews are among them, so swapping two of one type compiles but binds the wrong
     * view.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root
        , com.common.frame.widget.RoundLayout banner
        , androidx.constraintlayout.widget.ConstraintLayout layoutPlayBar
        , com.common.frame.widget.CornerImageView ivCover
        , android.widget.ImageView ivPlay
        , android.widget.ImageView ivPlayList
        , android.widget.ImageView ivShare
        , android.widget.ImageView ivAnim
        , android.widget.LinearLayout ivMine
        , android.widget.LinearLayout llTips
        , com.solvenia.ct.widget.PlayPauseView playPauseView
        , androidx.recyclerview.widget.RecyclerView rvPlayList
        , androidx.recyclerview.widget.RecyclerView rvTab
        , android.widget.TextView tvAdd
        , com.common.frame.widget.MarqueeTextView tvPlayName
        , android.widget.TextView tvRecommend
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , android.widget.ImageView ivNext
    ) {
        super(_bindingComponent, _root, 0);
        this.banner = banner;
        this.layoutPlayBar = layoutPlayBar;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.ivPlayList = ivPlayList;
        this.ivShare = ivShare;
        this.ivAnim = ivAnim;
        this.ivMine = ivMine;
        this.llTips = llTips;
        this.playPauseView = playPauseView;
        this.rvPlayList = rvPlayList;
        this.rvTab = rvTab;
        this.tvAdd = tvAdd;
        this.tvPlayName = tvPlayName;
        this.tvRecommend = tvRecommend;
        this.viewPager = viewPager;
        this.ivNext = ivNext;
    }
}
