/*
 * Abstract holder for an ImageView, coverImage, and a GSYVideoPlayer StandardGSYVideoPlayer,
 * videoPlayer, both set once in the constructor. The 0 passed to the base class means no observed
 * fields are tracked.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityVideoPreviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer;

    public ActivityVideoPreviewBinding(Object _bindingComponent, View _root
        , android.widget.ImageView coverImage
        , com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.videoPlayer = videoPlayer;
    }
}
