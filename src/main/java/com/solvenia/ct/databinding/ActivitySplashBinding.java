/*
 * Abstract holder for one FrameLayout, layoutAd, set once in the constructor, with no observed
 * fields in the base class.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivitySplashBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout layoutAd;

    public ActivitySplashBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout layoutAd
    ) {
        super(_bindingComponent, _root, 0);
        this.layoutAd = layoutAd;
    }
}
