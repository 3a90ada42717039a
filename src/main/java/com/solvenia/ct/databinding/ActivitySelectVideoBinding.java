/*
 * Abstract holder for an ImageView, a RecyclerView and a ViewPager2 of one layout, each stored
 * once in a final field.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivitySelectVideoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public ActivitySelectVideoBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // The 0 means the base class tracks no observed fields.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
