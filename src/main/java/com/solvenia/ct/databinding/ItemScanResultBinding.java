/*
 * Abstract base holding one ImageView and two TextViews that the Impl subclass finds in the layout
 * and passes in, with no observable fields tracked.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemScanResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Parameter order is icon, title, subtitle. The subclass passes slots 4, 2 and 3 in that
     * order, so the image in slot 1 is none of these fields.
     */
    public ItemScanResultBinding(Object _bindingComponent, View _root, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
