/*
 * Abstract data-binding base for the feedback screen that holds its single EditText, which a
 * generated subclass assigns once and which observes no fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    protected ActivityFeedbackBinding(Object bindingComponent, View root, EditText editText) {
        super(bindingComponent, root, 0);
        this.editText = editText;
    }
}
