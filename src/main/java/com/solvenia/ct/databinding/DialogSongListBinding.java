/*
 * Base binding exposing one RecyclerView as a final, non-null field that the constructor sets
 * once.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSongListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public DialogSongListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // Zero observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
