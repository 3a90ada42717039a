/*
 * Abstract binding that keeps an ImageView and a ViewPager2 passed in through its constructor as
 * non-null final fields, and registers zero observed local fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityRecommendVideoBinding extends ViewDataBinding {
    public ActivityRecommendVideoBinding(Object _bindingComponent, View _root, ImageView imageView, ViewPager2 viewPager) {
        // 0 is the number of observed local fields, so no field change will reach this binding.
        super(_bindingComponent, _root, 0);
        // Both views are assigned only here, and the fields are final.
        this.imageView = imageView;
        this.viewPager = viewPager;
    }

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ViewPager2 viewPager;

}
