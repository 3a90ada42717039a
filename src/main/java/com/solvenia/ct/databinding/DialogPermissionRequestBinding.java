package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * messageText comes before titleText; the subclass passes slots 2 and 1 in that order.
   */
  public DialogPermissionRequestBinding(Object _bindingComponent, View _root,
      TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
