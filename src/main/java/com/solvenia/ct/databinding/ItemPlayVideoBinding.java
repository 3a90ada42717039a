/*
 * Declares one SampleCoverVideo player view of an item as a final non-null field, assigned once by
 * a subclass constructor; no observable fields are watched.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.widget.video.SampleCoverVideo;

public abstract class ItemPlayVideoBinding extends ViewDataBinding {

    @NonNull
    public final SampleCoverVideo videoPlayer;
    public ItemPlayVideoBinding(Object _bindingComponent, View _root, SampleCoverVideo videoPlayer
    ) {
        super(_bindingComponent, _root, 0);
        this.videoPlayer = videoPlayer;
    }
}
