package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Exposes only the splash container. The 0 means no observable fields are tracked.
 */
public abstract class ActivitySplashBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout splashContainer;

    public ActivitySplashBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout splashContainer
    ) {
        super(_bindingComponent, _root, 0);
        this.splashContainer = splashContainer;
    }
}
