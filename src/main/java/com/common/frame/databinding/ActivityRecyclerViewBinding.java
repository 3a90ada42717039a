/*
 * Exposes the layout's RecyclerView, set once in the constructor; the 0 passed up tells the
 * superclass no fields are observed because the layout declares no variables.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A list filling the screen.
 */
public abstract class ActivityRecyclerViewBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public ActivityRecyclerViewBinding(Object _bindingComponent, View _root,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
