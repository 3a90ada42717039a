package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The alarm and ringtone options and the cancel and confirm texts are set once and are final; no
 * field is observed, so the tracked field count is 0.
 */
public abstract class DialogSetRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alarmOption;

  @NonNull
  public final LinearLayout ringOption;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  public DialogSetRingtoneBinding(Object _bindingComponent, View _root,
      LinearLayout alarmOption, LinearLayout ringOption, TextView cancelText,
      TextView confirmText) {
    super(_bindingComponent, _root, 0);
    this.alarmOption = alarmOption;
    this.ringOption = ringOption;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }
}
