package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The song-menu detail screen. SongMenuDetailActivity reads its views by the short names a to u,
 * in parameter order: app bar, play bar, root, back, cover, play, play all, queue, song cover,
 * song list, queue pager, top background, add, song count, manage, edit menu, title, empty-queue
 * text, description, menu name, sort. The 0 passed to the base constructor means no observable
 * fields are tracked.
 */
public abstract class ActivitySongMenuDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout a;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout b;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout c;
    @NonNull
    public final android.widget.ImageView d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.ImageView f;
    @NonNull
    public final android.widget.ImageView g;
    @NonNull
    public final android.widget.ImageView h;
    @NonNull
    public final com.common.frame.widget.CornerImageView i;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView j;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView k;
    @NonNull
    public final android.view.View l;
    @NonNull
    public final com.common.frame.widget.TextImageView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final com.common.frame.widget.TextImageView o;
    @NonNull
    public final com.common.frame.widget.TextImageView p;
    @NonNull
    public final com.common.frame.widget.TextImageView q;
    @NonNull
    public final com.common.frame.widget.MarqueeTextView r;
    @NonNull
    public final android.widget.TextView s;
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final com.common.frame.widget.TextImageView u;

    public ActivitySongMenuDetailBinding(Object _bindingComponent, View _root
        , com.google.android.material.appbar.AppBarLayout a
        , androidx.constraintlayout.widget.ConstraintLayout b
        , androidx.constraintlayout.widget.ConstraintLayout c
        , android.widget.ImageView d
        , android.widget.ImageView e
        , android.widget.ImageView f
        , android.widget.ImageView g
        , android.widget.ImageView h
        , com.common.frame.widget.CornerImageView i
        , androidx.recyclerview.widget.RecyclerView j
        , androidx.recyclerview.widget.RecyclerView k
        , android.view.View l
        , com.common.frame.widget.TextImageView m
        , android.widget.TextView n
        , com.common.frame.widget.TextImageView o
        , com.common.frame.widget.TextImageView p
        , com.common.frame.widget.TextImageView q
        , com.common.frame.widget.MarqueeTextView r
        , android.widget.TextView s
        , android.widget.TextView t
        , com.common.frame.widget.TextImageView u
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
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }
}
