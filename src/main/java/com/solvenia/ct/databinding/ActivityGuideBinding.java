/*
 * Abstract data-binding base for the guide screen. It exposes the banner pager and two text
 * buttons as final fields that a generated subclass sets once.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final BannerViewPager bannerViewPager;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final TextView tvSkip;

    protected ActivityGuideBinding(Object bindingComponent, View root, BannerViewPager bannerViewPager, TextView btnNext,
                                   TextView tvSkip) {
        // Passes 0 as the local field count, because no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.bannerViewPager = bannerViewPager;
        this.btnNext = btnNext;
        this.tvSkip = tvSkip;
    }
}
