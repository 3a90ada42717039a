/*
 * Holds direct references to the extract-finish screen's thirteen views, each stored once by the
 * constructor in a final field. Four of them are TextImageViews and one is a CornerImageView, so
 * those keep their widget-specific API. The class is abstract and leaves ViewDataBinding's binding
 * work to a subclass.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The extract-finish screen: banner, cover, play button, add to song menu, back home, extract
 * another, duration, link text, name, path, set ringtone, share, time. The 0 passed to the base
 * constructor means no observable fields are tracked.
 */
public abstract class ActivityExtractFinishBinding extends androidx.databinding.ViewDataBinding {
    /**
     * banner is a RoundLayout, the same type the add-music and main screens use for their banner.
     */
    @NonNull
    public final com.common.frame.widget.RoundLayout banner;
    /**
     * ivCover is a CornerImageView, as on the main screen's play bar, while ivPlay is a plain
     * ImageView.
     */
    @NonNull
    public final com.common.frame.widget.CornerImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final com.common.frame.widget.TextImageView tvAddToSongMenu;
    @NonNull
    public final com.common.frame.widget.TextImageView tvBackHome;
    /**
     * tvContinueExtract is a TextView, while the other action entries are TextImageViews.
     */
    @NonNull
    public final android.widget.TextView tvContinueExtract;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvHq;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPath;
    @NonNull
    public final com.common.frame.widget.TextImageView tvSetRing;
    @NonNull
    public final com.common.frame.widget.TextImageView tvShareWechat;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Positional arguments in field order: six TextViews and four TextImageViews, so swapping two
     * of one type compiles but binds the wrong view.
     */
    public ActivityExtractFinishBinding(Object _bindingComponent, View _root
        , com.common.frame.widget.RoundLayout banner
        , com.common.frame.widget.CornerImageView ivCover
        , android.widget.ImageView ivPlay
        , com.common.frame.widget.TextImageView tvAddToSongMenu
        , com.common.frame.widget.TextImageView tvBackHome
        , android.widget.TextView tvContinueExtract
        , android.widget.TextView tvDuration
        , android.widget.TextView tvHq
        , android.widget.TextView tvName
        , android.widget.TextView tvPath
        , com.common.frame.widget.TextImageView tvSetRing
        , com.common.frame.widget.TextImageView tvShareWechat
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, 0);
        this.banner = banner;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvAddToSongMenu = tvAddToSongMenu;
        this.tvBackHome = tvBackHome;
        this.tvContinueExtract = tvContinueExtract;
        this.tvDuration = tvDuration;
        this.tvHq = tvHq;
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvSetRing = tvSetRing;
        this.tvShareWechat = tvShareWechat;
        this.tvTime = tvTime;
    }
}
