/*
 * Abstract base for a layout exposing no views; only the root reaches ViewDataBinding, with no
 * observed fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;

public abstract class ActivityTransparentLoginBinding extends androidx.databinding.ViewDataBinding {

    public ActivityTransparentLoginBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
}
