/*
 * Holds direct references to the extract-audio screen's twenty views, each fixed once by the
 * constructor. The bar widgets and the player are typed by the app's own classes, so callers reach
 * their specific methods without casting. The class is abstract and leaves ViewDataBinding's
 * binding work to a subclass.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The extract-audio screen: video player, cut range bars and steppers, name fields, format and
 * bit-rate lists. The 0 passed to the base constructor means no observable fields are tracked.
 * The song and singer name boxes are EditTexts, held as TextView so that their text can be set from
 * a String.
 */
public abstract class ActivityExtractAudioBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.solvenia.ct.widget.bar.DoubleHeadedDragonBar dragonBar;
    @NonNull
    public final android.widget.TextView tvSingerName;
    @NonNull
    public final android.widget.TextView tvSongName;
    @NonNull
    public final android.widget.ImageView ivPlay;
    /**
     * rangeBar and dragonBar are different classes from the same bar package, so the two are not
     * interchangeable.
     */
    @NonNull
    public final com.solvenia.ct.widget.bar.RangeBar rangeBar;
    /**
     * recyclerView sits beside rvBitRate and rvFormat; all three are plain RecyclerViews, so only
     * their names tell them apart.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBitRate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFormat;
    @NonNull
    public final android.widget.SeekBar seekBar;
    /**
     * clickBlocker is typed only as View, so nothing beyond View's own API is available on it.
     */
    @NonNull
    public final android.view.View clickBlocker;
    @NonNull
    public final android.widget.TextView tvEndTime;
    /**
     * The four step buttons form left and right pairs, each with a forward and a backward
     * ImageView.
     */
    @NonNull
    public final android.widget.ImageView btnRightForward;
    @NonNull
    public final android.widget.ImageView btnRightBackward;
    /**
     * btnExport is a TextView, despite its prefix.
     */
    @NonNull
    public final android.widget.TextView btnExport;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.ImageView btnLeftForward;
    @NonNull
    public final android.widget.ImageView btnLeftBackward;
    @NonNull
    public final android.widget.TextView tvDuration;
    /**
     * playProgressBar is the app's VideoProgressBar, separate from the plain SeekBar above.
     */
    @NonNull
    public final com.solvenia.ct.widget.bar.VideoProgressBar playProgressBar;
    @NonNull
    public final com.solvenia.ct.widget.video.EmptyVideoPlayer videoPlayer;

    /**
     * Arguments are positional in field order; with six TextViews, five ImageViews and three
     * RecyclerViews among them, swapping two of one type compiles but binds the wrong view.
     */
    public ActivityExtractAudioBinding(Object _bindingComponent, View _root
        , com.solvenia.ct.widget.bar.DoubleHeadedDragonBar dragonBar
        , android.widget.TextView tvSingerName
        , android.widget.TextView tvSongName
        , android.widget.ImageView ivPlay
        , com.solvenia.ct.widget.bar.RangeBar rangeBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView rvBitRate
        , androidx.recyclerview.widget.RecyclerView rvFormat
        , android.widget.SeekBar seekBar
        , android.view.View clickBlocker
        , android.widget.TextView tvEndTime
        , android.widget.ImageView btnRightForward
        , android.widget.ImageView btnRightBackward
        , android.widget.TextView btnExport
        , android.widget.TextView tvStartTime
        , android.widget.ImageView btnLeftForward
        , android.widget.ImageView btnLeftBackward
        , android.widget.TextView tvDuration
        , com.solvenia.ct.widget.bar.VideoProgressBar playProgressBar
        , com.solvenia.ct.widget.video.EmptyVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, 0);
        this.dragonBar = dragonBar;
        this.tvSingerName = tvSingerName;
        this.tvSongName = tvSongName;
        this.ivPlay = ivPlay;
        this.rangeBar = rangeBar;
        this.recyclerView = recyclerView;
        this.rvBitRate = rvBitRate;
        this.rvFormat = rvFormat;
        this.seekBar = seekBar;
        this.clickBlocker = clickBlocker;
        this.tvEndTime = tvEndTime;
        this.btnRightForward = btnRightForward;
        this.btnRightBackward = btnRightBackward;
        this.btnExport = btnExport;
        this.tvStartTime = tvStartTime;
        this.btnLeftForward = btnLeftForward;
        this.btnLeftBackward = btnLeftBackward;
        this.tvDuration = tvDuration;
        this.playProgressBar = playProgressBar;
        this.videoPlayer = videoPlayer;
    }
}
