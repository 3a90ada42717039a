/*
 * Holds the two text views of the permission request dialog as final fields. The 0 passed to the
 * base constructor means no observable fields are tracked, so these references stay fixed after
 * construction.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView messageText;

  /**
   * tvContent comes before messageText; the subclass passes slots 2 and 1 in that order.
   */
  public DialogPermissionRequestBinding(Object _bindingComponent, View _root,
      TextView tvContent, TextView messageText) {
    super(_bindingComponent, _root, 0);
    this.tvContent = tvContent;
    this.messageText = messageText;
  }
}
