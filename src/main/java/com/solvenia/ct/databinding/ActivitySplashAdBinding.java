/*
 * Abstract holder for one FrameLayout, splashContainer, assigned once in the constructor, with no
 * observed fields tracked by the base class.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivitySplashAdBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout splashContainer;

    public ActivitySplashAdBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout splashContainer
    ) {
        super(_bindingComponent, _root, 0);
        this.splashContainer = splashContainer;
    }
}
