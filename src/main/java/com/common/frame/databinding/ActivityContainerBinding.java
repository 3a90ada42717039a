/*
 * Exposes the root FrameLayout as container, set once in the constructor; the 0 passed up tells
 * the superclass no fields are observed, as the layout has no variables.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A single FrameLayout, the root itself, that holds a fragment.
 */
public abstract class ActivityContainerBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout container;

  public ActivityContainerBinding(Object _bindingComponent, View _root,
      android.widget.FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
