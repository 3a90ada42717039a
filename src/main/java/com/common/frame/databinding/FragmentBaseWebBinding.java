/*
 * Holds the progress bar and NestedScrollWebView of a fragment's web page layout, assigned once in
 * the constructor; the 0 passed up tells the superclass that no fields are observed.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A page loading bar above a web view.
 */
public abstract class FragmentBaseWebBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.common.frame.widget.NestedScrollWebView webView;

  public FragmentBaseWebBinding(Object _bindingComponent, View _root,
      android.widget.ProgressBar progressBar,
      com.common.frame.widget.NestedScrollWebView webView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
