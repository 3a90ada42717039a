/*
 * Holds the three text views of the search tips dialog as final fields. Passing 0 to the base
 * constructor tracks no observable fields, so onFieldChange in the subclass has nothing to react
 * to.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSearchTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToVip;

  public DialogSearchTipsBinding(Object _bindingComponent, View _root,
      TextView tvAdd, TextView tvTitle, TextView tvToVip) {
    super(_bindingComponent, _root, 0);
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.tvToVip = tvToVip;
  }
}
