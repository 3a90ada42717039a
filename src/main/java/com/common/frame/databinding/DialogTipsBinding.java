/*
 * Holds the one-button dialog's confirm, message and title views, assigned once in the
 * constructor; the 0 passed up tells the superclass no fields are observed, since the layout has
 * no variables.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Title, message and one confirm button.
 */
public abstract class DialogTipsBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView confirmText;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final com.common.frame.widget.MediumBoldTextView titleText;

  public DialogTipsBinding(Object _bindingComponent, View _root,
      android.widget.TextView confirmText,
      android.widget.TextView contentText,
      com.common.frame.widget.MediumBoldTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
