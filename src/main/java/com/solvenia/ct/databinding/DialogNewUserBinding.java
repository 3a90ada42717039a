/*
 * Holds four views of the new-user dialog as final fields with no observed data. Unlike its
 * siblings, the constructor takes the root first and the binding component last, so the subclass
 * must call it in that order.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNewUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView actionText;

  public DialogNewUserBinding(View _root, ImageView avatarImage, TextView titleText,
      TextView tvTips1, TextView actionText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.tvTips1 = tvTips1;
    this.actionText = actionText;
  }
}
