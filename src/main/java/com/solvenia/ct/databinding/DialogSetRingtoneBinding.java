package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Two LinearLayout options and two TextView labels are set once and are final; no field is
 * observed, so the tracked field count is 0.
 */
public abstract class DialogSetRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final LinearLayout secondOption;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  public DialogSetRingtoneBinding(Object _bindingComponent, View _root,
      LinearLayout firstOption, LinearLayout secondOption, TextView firstLabel,
      TextView secondLabel) {
    super(_bindingComponent, _root, 0);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
