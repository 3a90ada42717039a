/*
 * Declares the indicator view and the title text view of a tab item as final non-null fields,
 * assigned once from the slots a subclass maps; no observable fields are watched.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMainTabBinding extends ViewDataBinding {

    @NonNull
    public final View indicator;
    @NonNull
    public final TextView titleView;
    public ItemMainTabBinding(Object _bindingComponent, View _root, View indicator, TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.titleView = titleView;
    }
}
