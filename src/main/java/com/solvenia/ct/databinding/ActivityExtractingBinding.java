/*
 * Abstract data-binding base for the extracting-progress screen. It exposes the ad container, the
 * progress bar and the percent label as final fields that a generated subclass assigns once.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.widget.SmartProgressBar;

public abstract class ActivityExtractingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutAd;
    @NonNull
    public final SmartProgressBar progressBar;
    @NonNull
    public final TextView tvExtractPercent;

    protected ActivityExtractingBinding(Object bindingComponent, View root, FrameLayout layoutAd, SmartProgressBar progressBar,
                                        TextView tvExtractPercent) {
        // Passes 0 as the local field count, because no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.layoutAd = layoutAd;
        this.progressBar = progressBar;
        this.tvExtractPercent = tvExtractPercent;
    }
}
