/*
 * Abstract binding base for a function row that holds one bindable FunctionItem, which the Impl
 * subclass displays.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.bean.FunctionItem;

public abstract class ItemVipFunctionBinding extends ViewDataBinding {
  @Bindable
  public FunctionItem mItem;

  public ItemVipFunctionBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
