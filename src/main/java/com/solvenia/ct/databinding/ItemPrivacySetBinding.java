/*
 * Abstract base holding one TextView and a bindable String; the Impl subclass copies the string
 * into the view.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPrivacySetBinding extends ViewDataBinding {
    /**
     * Set through setVariable and read only when bindings execute, so it may still be null on the
     * first pass.
     */
    @Bindable
    public String mText;
    @NonNull
    public final TextView textView;

    public ItemPrivacySetBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
