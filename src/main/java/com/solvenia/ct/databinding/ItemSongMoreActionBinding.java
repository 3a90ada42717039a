/*
 * Abstract binding base for a row layout that holds one bindable FunctionItem, which the Impl
 * subclass renders.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.bean.FunctionItem;

public abstract class ItemSongMoreActionBinding extends ViewDataBinding {
  @Bindable
  public FunctionItem mItem;

  public ItemSongMoreActionBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
