/*
 * Declares the web screen binding's four view fields and assigns each constructor argument to its
 * field. The subclass fills them from slots 0, 4, 1 and 3 of its view array, and the super call
 * passes 0 observed local fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the root, error view, progress bar and web view of this layout.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout error;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final WebView webView;
  public ActivityWebBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, RelativeLayout error, ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.error = error;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
