/*
 * Abstract binding for the song more-action dialog. It exposes a CornerImageView, a RecyclerView
 * and two TextViews, each stored once in a final, non-null field.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.CornerImageView;

public abstract class DialogSongMoreActionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CornerImageView ivCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView moreActionTitle;

  public DialogSongMoreActionBinding(Object _bindingComponent, View _root,
      CornerImageView ivCover, RecyclerView recyclerView, TextView tvAuthor,
      TextView moreActionTitle) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    // The concrete class fills tvAuthor from the view with id moreActionSubtitle.
    this.tvAuthor = tvAuthor;
    this.moreActionTitle = moreActionTitle;
  }
}
