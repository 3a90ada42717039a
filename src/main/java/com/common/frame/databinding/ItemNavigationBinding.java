/*
 * Declares the binding type for the navigation item layout, exposing its icon and name views as
 * final fields set once in the constructor; ItemNavigationBindingImpl finds the views and fills
 * them in.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A navigation tab: icon above name.
 */
public abstract class ItemNavigationBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvName;

  public ItemNavigationBinding(Object _bindingComponent, View _root,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, 0);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }
}
