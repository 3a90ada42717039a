package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds views by position; the subclass must pass them in this parameter order, since the seven
 * share two types and a swapped argument still compiles.
 */
public abstract class DialogLyricsSyncBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView subtitleText;

  public DialogLyricsSyncBinding(Object _bindingComponent, View _root,
      TextView footerText, TextView primaryText, CheckBox firstCheckBox, CheckBox secondCheckBox,
      TextView secondaryText, TextView summaryText, TextView subtitleText) {
    // The tracked field count is 0, so no field change ever schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.footerText = footerText;
    this.primaryText = primaryText;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.secondaryText = secondaryText;
    this.summaryText = summaryText;
    this.subtitleText = subtitleText;
  }
}
