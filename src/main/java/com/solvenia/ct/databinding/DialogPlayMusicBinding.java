/*
 * Holds the player dialog's controls and pager as public final fields, set once in the constructor
 * and read directly by the dialog code. The class is abstract and receives its views from a
 * subclass. No binding expressions are tracked, so every update to these views is made by code
 * that holds this object.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The full player dialog: pager of the play and lyric pages with its two tabs, seek bar and times,
 * and the back, mode, previous, play, next, queue and more buttons. The 0 passed to the base
 * constructor means no observable fields are tracked.
 */
public abstract class DialogPlayMusicBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivMode;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivPrev;
    @NonNull
    public final android.widget.ImageView ivQueue;
    @NonNull
    public final android.widget.ImageView ivTab0;
    @NonNull
    public final android.widget.ImageView ivTab1;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvPosition;
    /**
     * ViewPager2 shows its pages from a RecyclerView adapter, which must be attached before any
     * page appears.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Nine ImageViews share one type, as do the two TextViews, so only the argument order keeps,
     * for example, ivPrev apart from ivNext or tvDuration apart from tvPosition.
     */
    public DialogPlayMusicBinding(Object _bindingComponent, View _root
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivMode
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivNext
        , android.widget.ImageView ivPlay
        , android.widget.ImageView ivPrev
        , android.widget.ImageView ivQueue
        , android.widget.ImageView ivTab0
        , android.widget.ImageView ivTab1
        , android.widget.SeekBar seekBar
        , android.widget.TextView tvDuration
        , android.widget.TextView tvPosition
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivMode = ivMode;
        this.ivMore = ivMore;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPrev = ivPrev;
        this.ivQueue = ivQueue;
        this.ivTab0 = ivTab0;
        this.ivTab1 = ivTab1;
        this.seekBar = seekBar;
        this.tvDuration = tvDuration;
        this.tvPosition = tvPosition;
        this.viewPager = viewPager;
    }
}
