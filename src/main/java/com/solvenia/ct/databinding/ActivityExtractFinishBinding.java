package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The extract-finish screen. ExtractFinishActivity reads its views by the short names a to m, in
 * parameter order: banner, cover, play button, add to song menu, back home, extract another,
 * duration, link text, name, path, set ringtone, share, time. The 0 passed to the base constructor
 * means no observable fields are tracked.
 */
public abstract class ActivityExtractFinishBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.common.frame.widget.RoundLayout a;
    @NonNull
    public final com.common.frame.widget.CornerImageView b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final com.common.frame.widget.TextImageView d;
    @NonNull
    public final com.common.frame.widget.TextImageView e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final com.common.frame.widget.TextImageView k;
    @NonNull
    public final com.common.frame.widget.TextImageView l;
    @NonNull
    public final android.widget.TextView m;

    public ActivityExtractFinishBinding(Object _bindingComponent, View _root
        , com.common.frame.widget.RoundLayout a
        , com.common.frame.widget.CornerImageView b
        , android.widget.ImageView c
        , com.common.frame.widget.TextImageView d
        , com.common.frame.widget.TextImageView e
        , android.widget.TextView f
        , android.widget.TextView g
        , android.widget.TextView h
        , android.widget.TextView i
        , android.widget.TextView j
        , com.common.frame.widget.TextImageView k
        , com.common.frame.widget.TextImageView l
        , android.widget.TextView m
    ) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
