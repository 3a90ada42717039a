package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSongListBinding extends ViewDataBinding {
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView titleView;

    /**
     * Argument order is title, then duration. The Impl passes slot 2 first, so slot 2 is the
     * title.
     */
    public ItemSongListBinding(Object _bindingComponent, View _root, TextView titleView, TextView durationView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.durationView = durationView;
    }
}
