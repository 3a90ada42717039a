/*
 * Abstract binding base for a pay option row. It keeps the six view references handed in by the
 * subclass and the bindable PayBean. The bean is read through getPay and written through the
 * abstract setPay, which ItemVipBindingImpl implements to store the bean and request a rebind.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.MediumBoldTextView;
import com.common.frame.widget.NoPaddingTextView;
import com.solvenia.ct.bean.PayBean;

public abstract class ItemVipBinding extends ViewDataBinding {
  /**
   * Holds whichever view the subclass passes first; ItemVipBindingImpl passes the view with id
   * clPrice.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView attrView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final MediumBoldTextView tvLimitTime;

  @NonNull
  public final NoPaddingTextView amountView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public PayBean mPay;

  public ItemVipBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView attrView, TextView messageView,
      MediumBoldTextView tvLimitTime, NoPaddingTextView amountView, TextView nameView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.attrView = attrView;
    this.messageView = messageView;
    this.tvLimitTime = tvLimitTime;
    this.amountView = amountView;
    this.nameView = nameView;
  }

  public abstract void setPay(@Nullable PayBean pay);

  @Nullable
  public PayBean getPay() {
    // Returns the last bean given to setPay or setVariable, or null before either is called.
    return mPay;
  }
}
