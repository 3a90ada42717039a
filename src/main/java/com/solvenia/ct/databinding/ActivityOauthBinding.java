/*
 * Abstract base for a binding that keeps no view fields and registers zero observed local fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOauthBinding extends ViewDataBinding {
    public ActivityOauthBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
