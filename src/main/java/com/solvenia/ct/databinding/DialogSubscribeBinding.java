/*
 * Holds the subscribe dialog's views as public final fields that the dialog code reads directly;
 * each is set once by the constructor, which only a subclass can call since the class is abstract.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The subscribe dialog: close button, the trial steps (today's date, trial offer, expiry date,
 * renewal price), the agreement tips and the subscribe button. The 0 passed to the base
 * constructor means no observable fields are tracked.
 */
public abstract class DialogSubscribeBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The only ImageView here; every other view is a TextView.
     */
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView subscribeButton;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView expireText;
    @NonNull
    public final android.widget.TextView trialText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView tvTips3;

    /**
     * Six TextViews follow in a fixed order, so the text fields can be swapped silently if the
     * call is reordered.
     */
    public DialogSubscribeBinding(Object _bindingComponent, View _root
        , android.widget.ImageView closeButton
        , android.widget.TextView subscribeButton
        , android.widget.TextView dateText
        , android.widget.TextView expireText
        , android.widget.TextView trialText
        , android.widget.TextView priceText
        , android.widget.TextView tvTips3
    ) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.subscribeButton = subscribeButton;
        this.dateText = dateText;
        this.expireText = expireText;
        this.trialText = trialText;
        this.priceText = priceText;
        this.tvTips3 = tvTips3;
    }
}
