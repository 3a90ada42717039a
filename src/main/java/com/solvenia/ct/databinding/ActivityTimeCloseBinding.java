/*
 * Abstract holder for five views of one layout, two ConstraintLayouts, two ImageViews and a
 * RecyclerView, each stored once in a final field. The 0 passed to the base class means no
 * observed fields are tracked.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityTimeCloseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCustomTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNotOpen;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.ImageView ivSelectCustomTime;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView timeList;

    /**
     * Parameter order matches the field order, so callers must pass views in this order, for
     * example clCustomTime before clNotOpen.
     */
    public ActivityTimeCloseBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout clCustomTime
        , androidx.constraintlayout.widget.ConstraintLayout clNotOpen
        , android.widget.ImageView ivSelect
        , android.widget.ImageView ivSelectCustomTime
        , androidx.recyclerview.widget.RecyclerView timeList
    ) {
        super(_bindingComponent, _root, 0);
        this.clCustomTime = clCustomTime;
        this.clNotOpen = clNotOpen;
        this.ivSelect = ivSelect;
        this.ivSelectCustomTime = ivSelectCustomTime;
        this.timeList = timeList;
    }
}
