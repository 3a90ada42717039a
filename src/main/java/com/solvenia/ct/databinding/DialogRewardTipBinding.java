/*
 * Holds four views of the reward tip dialog as final fields with no observed data. Field names
 * need not match layout ids: the subclass fills titleText from btn_watch and buttonText from
 * tv_title.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.MediumBoldTextView;

public abstract class DialogRewardTipBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView rewardText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView buttonText;

  public DialogRewardTipBinding(Object _bindingComponent, View _root,
      MediumBoldTextView rewardText, TextView titleText, TextView tvDesc,
      TextView buttonText) {
    super(_bindingComponent, _root, 0);
    this.rewardText = rewardText;
    this.titleText = titleText;
    this.tvDesc = tvDesc;
    this.buttonText = buttonText;
  }
}
