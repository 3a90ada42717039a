package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Exposes two nested layouts, two images and the time list. No observable fields are tracked,
 * hence the 0.
 */
public abstract class ActivityTimeCloseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView closeImg;
    @NonNull
    public final android.widget.ImageView leftImg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView timeList;

    public ActivityTimeCloseBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout innerLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView closeImg
        , android.widget.ImageView leftImg
        , androidx.recyclerview.widget.RecyclerView timeList
    ) {
        super(_bindingComponent, _root, 0);
        // Each field keeps the view passed for it. The subclass decides which slot goes to which
        // parameter.
        this.innerLayout = innerLayout;
        this.contentLayout = contentLayout;
        this.closeImg = closeImg;
        this.leftImg = leftImg;
        this.timeList = timeList;
    }
}
