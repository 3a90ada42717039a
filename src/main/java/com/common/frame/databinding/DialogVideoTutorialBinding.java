/*
 * Holds the video tutorial dialog's close icon, play icon, title and VideoView, assigned once in
 * the constructor and never changed afterwards.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Title and close icon above a video with a play button over it.
 */
public abstract class DialogVideoTutorialBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final com.common.frame.widget.MediumBoldTextView titleText;

  @NonNull
  public final android.widget.VideoView videoView;

  public DialogVideoTutorialBinding(Object _bindingComponent, View _root,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivPlay,
      com.common.frame.widget.MediumBoldTextView titleText,
      android.widget.VideoView videoView) {
    // The 0 tells the superclass that no fields are observed, since the layout declares no
    // variables.
    super(_bindingComponent, _root, 0);
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.titleText = titleText;
    this.videoView = videoView;
  }
}
