/*
 * Declares the single title text view of an item as a final non-null field, assigned once by a
 * subclass; no observable fields are watched.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    public ItemMineBinding(Object _bindingComponent, View _root, TextView tvTitle
    ) {
        super(_bindingComponent, _root, 0);
        this.tvTitle = tvTitle;
    }
}
