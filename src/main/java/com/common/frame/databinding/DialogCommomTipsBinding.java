/*
 * Holds typed references to the tips dialog's views, assigned once by the constructor and final
 * afterwards; field names differ from the layout ids, since DialogCommomTipsBindingImpl puts
 * btn_left into cancelText and btn_right into confirmText.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Title, message, the left and right buttons and the close icon of the common tips dialog.
 */
public abstract class DialogCommomTipsBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final android.widget.TextView confirmText;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.common.frame.widget.MediumBoldTextView titleText;

  public DialogCommomTipsBinding(Object _bindingComponent, View _root,
      android.widget.TextView cancelText,
      android.widget.TextView confirmText,
      android.widget.TextView contentText,
      android.widget.ImageView ivClose,
      com.common.frame.widget.MediumBoldTextView titleText) {
    // The 0 tells the superclass that no fields are observed, as the layout binds no variables.
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.ivClose = ivClose;
    this.titleText = titleText;
  }
}
