/*
 * Declares the binding type for the root layout; it has no view fields, so the constructor only
 * passes the root on.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An empty FrameLayout root; nothing inside it is bound.
 */
public abstract class RootLayoutBinding extends ViewDataBinding {

  public RootLayoutBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
