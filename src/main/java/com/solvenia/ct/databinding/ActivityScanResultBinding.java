/*
 * Holds the scan-result screen's views as public final fields that the screen reads directly; the
 * constructor sets each one once, and since the class is abstract, only a subclass that passes in
 * the inflated views can create it.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The scan-result screen: found songs, their count, and add/rescan buttons. The 0 passed to the
 * base constructor means no observable fields are tracked.
 */
public abstract class ActivityScanResultBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSong;
    @NonNull
    public final android.widget.TextView btnAddAll;
    @NonNull
    public final android.widget.TextView btnAddSelected;
    @NonNull
    public final android.widget.TextView btnRescan;
    @NonNull
    public final android.widget.TextView tvScanResult;

    /**
     * Four of the five view arguments are TextViews, so swapping two of them still compiles and
     * wires the wrong view; keep the argument order matched to the fields.
     */
    public ActivityScanResultBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView rvSong
        , android.widget.TextView btnAddAll
        , android.widget.TextView btnAddSelected
        , android.widget.TextView btnRescan
        , android.widget.TextView tvScanResult
    ) {
        super(_bindingComponent, _root, 0);
        this.rvSong = rvSong;
        this.btnAddAll = btnAddAll;
        this.btnAddSelected = btnAddSelected;
        this.btnRescan = btnRescan;
        this.tvScanResult = tvScanResult;
    }
}
