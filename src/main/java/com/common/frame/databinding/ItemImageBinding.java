/*
 * Declares the binding type for a layout whose root is the single ImageView, exposing it as
 * ivImage; ItemImageBindingImpl supplies the behaviour.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One image, the root itself.
 */
public abstract class ItemImageBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivImage;

  public ItemImageBinding(Object _bindingComponent, View _root,
      android.widget.ImageView ivImage) {
    super(_bindingComponent, _root, 0);
    this.ivImage = ivImage;
  }
}
