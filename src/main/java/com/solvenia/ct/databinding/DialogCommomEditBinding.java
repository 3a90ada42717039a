/*
 * Holds the five views of the edit dialog in final fields set once by the constructor. The
 * subclass fills cancelText from the btn_left view, confirmText from btn_right and inputEdit from
 * etContent, so these field names differ from the layout ids. The super call declares 0 observed
 * local fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.MediumBoldTextView;

public abstract class DialogCommomEditBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelText;
  @NonNull
  public final TextView confirmText;
  @NonNull
  public final EditText inputEdit;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final MediumBoldTextView titleText;
  public DialogCommomEditBinding(Object _bindingComponent, View _root,
      TextView cancelText, TextView confirmText, EditText inputEdit, ImageView ivClose,
      MediumBoldTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.inputEdit = inputEdit;
    this.ivClose = ivClose;
    this.titleText = titleText;
  }
}
