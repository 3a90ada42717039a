/*
 * Abstract binding base for a time-close option row; it holds the icon and title views passed in
 * by the subclass and two bindable inputs, a TimeCloseBean and a nullable Boolean.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.bean.TimeCloseBean;

public abstract class ItemTimeCloseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public TimeCloseBean mTimeClose;

  /**
   * Stays null until set; the subclass unboxes it to false in that case.
   */
  @Bindable
  public Boolean mVisible;

  public ItemTimeCloseBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
