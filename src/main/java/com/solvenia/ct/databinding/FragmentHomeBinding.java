/*
 * Base binding for a layout that exposes only its root view and tracks no observable fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;

public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {
  public FragmentHomeBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
