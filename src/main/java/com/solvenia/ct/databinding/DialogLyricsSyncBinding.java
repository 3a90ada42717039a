/*
 * Holds the seven views of the lyrics sync dialog as final, non-null fields for code that wires up
 * its buttons and checkboxes. The constructor passes 0 as the observable-field count, so no field
 * change is tracked, and it stores each view as given.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLyricsSyncBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final CheckBox checkBoxFast;

  @NonNull
  public final CheckBox checkBoxSlow;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvMinus;

  /**
   * Parameter order decides which field each view lands in, and the subclass casts its slots to
   * match.
   */
  public DialogLyricsSyncBinding(Object _bindingComponent, View _root,
      TextView tvSeconds, TextView btnLeft, CheckBox checkBoxFast, CheckBox checkBoxSlow,
      TextView btnRight, TextView tvAdd, TextView tvMinus) {
    super(_bindingComponent, _root, 0);
    this.tvSeconds = tvSeconds;
    this.btnLeft = btnLeft;
    this.checkBoxFast = checkBoxFast;
    this.checkBoxSlow = checkBoxSlow;
    this.btnRight = btnRight;
    this.tvAdd = tvAdd;
    this.tvMinus = tvMinus;
  }
}
