package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item with one title view, set once and never null.
 */
public abstract class ItemMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    public ItemMineBinding(Object _bindingComponent, View _root, TextView titleView
    ) {
        // Zero observed fields, so no field change triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
