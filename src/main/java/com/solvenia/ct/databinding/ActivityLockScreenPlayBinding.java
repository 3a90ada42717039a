/*
 * Holds direct references to the lock-screen player's eleven views, each stored once by the
 * constructor in a final field. The lyric view and the slide layout are the app's own widget
 * types, so their specific methods are reachable without casting. The class is abstract and leaves
 * ViewDataBinding's binding work to a subclass.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The lock-screen player: slide-to-close root, cover, lyrics, time and date, song texts and the
 * previous/play/next buttons. The 0 passed to the base constructor means no observable fields are
 * tracked.
 */
public abstract class ActivityLockScreenPlayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout touchView;
    /**
     * ivCover here is a plain ImageView, unlike the CornerImageView covers on the main and finish
     * screens.
     */
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView nextButton;
    @NonNull
    public final android.widget.ImageView playButton;
    @NonNull
    public final android.widget.ImageView previousButton;
    @NonNull
    public final com.solvenia.ct.widget.lyric.LyricView lyricView;
    @NonNull
    public final com.solvenia.ct.widget.SildingFinishLayout slideLayout;
    /**
     * dateText, artistText, titleText and timeText share one type, so only their names tell them
     * apart.
     */
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView artistText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView timeText;

    /**
     * Positional arguments in field order, with four ImageViews and four TextViews among them, so
     * swapping two of one type compiles but binds the wrong view.
     */
    public ActivityLockScreenPlayBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout touchView
        , android.widget.ImageView ivCover
        , android.widget.ImageView nextButton
        , android.widget.ImageView playButton
        , android.widget.ImageView previousButton
        , com.solvenia.ct.widget.lyric.LyricView lyricView
        , com.solvenia.ct.widget.SildingFinishLayout slideLayout
        , android.widget.TextView dateText
        , android.widget.TextView artistText
        , android.widget.TextView titleText
        , android.widget.TextView timeText
    ) {
        super(_bindingComponent, _root, 0);
        this.touchView = touchView;
        this.ivCover = ivCover;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.previousButton = previousButton;
        this.lyricView = lyricView;
        this.slideLayout = slideLayout;
        this.dateText = dateText;
        this.artistText = artistText;
        this.titleText = titleText;
        this.timeText = timeText;
    }
}
