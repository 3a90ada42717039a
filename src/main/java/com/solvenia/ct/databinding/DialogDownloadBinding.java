package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the progress bar and the cancel button. The title view has no field.
 */
public abstract class DialogDownloadBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvCancel;
  public DialogDownloadBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, TextView tvCancel) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
  }
}
