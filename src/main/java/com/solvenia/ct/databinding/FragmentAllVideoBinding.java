/*
 * Base binding exposing one RecyclerView as a final, non-null field set once by the constructor.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAllVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAllVideoBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // Zero observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
