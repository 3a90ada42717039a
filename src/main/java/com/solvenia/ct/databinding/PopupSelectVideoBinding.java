/*
 * Abstract binding base for a popup with a close image and a MaxHeightRecyclerView; it keeps those
 * two views and declares no bindable variables.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.MaxHeightRecyclerView;

public abstract class PopupSelectVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final MaxHeightRecyclerView listView;

  public PopupSelectVideoBinding(Object _bindingComponent, View _root,
      ImageView closeView, MaxHeightRecyclerView listView) {
    super(_bindingComponent, _root, 0);
    this.closeView = closeView;
    this.listView = listView;
  }
}
