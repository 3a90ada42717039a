/*
 * Abstract binding for the song-cover dialog that exposes a ConstraintLayout, an ImageView and two
 * TextViews as final fields, each assigned once from the constructor's arguments.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DialogSongCoverBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public DialogSongCoverBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout,
      ImageView ivCover, TextView subtitleText, TextView titleText) {
    // Passing 0 means no observable fields are tracked, so no field listeners are set up.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.ivCover = ivCover;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
