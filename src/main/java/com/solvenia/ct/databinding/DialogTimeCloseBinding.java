/*
 * Abstract binding exposing two TextViews and an EditText as final, non-null fields, each set once
 * from the constructor's arguments.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class DialogTimeCloseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText inputText;

  public DialogTimeCloseBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, EditText inputText) {
    // 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    // The concrete class supplies titleText from the view with id titleText2.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputText = inputText;
  }
}
