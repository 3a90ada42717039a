/*
 * Gives the permission tips dialog's code direct access to its views through public final fields;
 * a subclass supplies the views, and the constructor stores each one once.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The permission tips dialog: title, text, tips and the two buttons. The 0 passed to the base
 * constructor means no observable fields are tracked.
 */
public abstract class DialogPermissionTipsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Five TextViews in a row: a swapped pair still compiles, so the call must follow this order
     * exactly.
     */
    public DialogPermissionTipsBinding(Object _bindingComponent, View _root
        , android.widget.TextView cancelButton
        , android.widget.TextView confirmButton
        , android.widget.TextView tvContent
        , android.widget.TextView tvTips
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.tvContent = tvContent;
        this.tvTips = tvTips;
        this.titleText = titleText;
    }
}
