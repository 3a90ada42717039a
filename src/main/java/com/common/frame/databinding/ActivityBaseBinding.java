/*
 * Holds typed references to the five named views of the base screen layout, filled once by the
 * constructor that ActivityBaseBindingImpl calls and never reassigned afterwards.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The base screen: a title bar with back button, title and right text button, above the
 * FrameLayout that holds the screen's own layout.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout flActivityContainer;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Passes 0 as the count of observed local fields, since this layout binds no variables; each
   * argument must already be the view of that id, cast by the subclass.
   */
  public ActivityBaseBinding(Object _bindingComponent, View _root,
      android.widget.FrameLayout flActivityContainer,
      android.widget.ImageView ivBack,
      android.widget.RelativeLayout titleBar,
      android.widget.TextView tvRight,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.flActivityContainer = flActivityContainer;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
