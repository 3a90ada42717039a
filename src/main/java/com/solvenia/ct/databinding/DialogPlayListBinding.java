/*
 * Holds four views of the play list dialog as final fields: a delete icon, the list, a loop view
 * and a title. playlistView and nameText come from the views whose ids are recyclerView and
 * tvTitle. The 0 given to the base constructor means no observable fields are tracked.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.MediumBoldTextView;
import com.common.frame.widget.TextImageView;

public abstract class DialogPlayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView playlistView;

  @NonNull
  public final TextImageView tvLoop;

  @NonNull
  public final MediumBoldTextView nameText;

  public DialogPlayListBinding(Object _bindingComponent, View _root,
      ImageView ivDelete, RecyclerView playlistView, TextImageView tvLoop,
      MediumBoldTextView nameText) {
    super(_bindingComponent, _root, 0);
    this.ivDelete = ivDelete;
    this.playlistView = playlistView;
    this.tvLoop = tvLoop;
    this.nameText = nameText;
  }
}
