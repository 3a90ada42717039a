/*
 * Holds direct references to the add-music screen's views, so callers reach them without lookups.
 * The class is abstract: a subclass supplies ViewDataBinding's binding work, and this part only
 * takes the views in its constructor and keeps them in final fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The add-music screen: banner, search box, back button and the entries for extracting and
 * scanning music. The 0 passed to the base constructor means no observable fields are tracked.
 */
public abstract class ActivityAddMusicBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.common.frame.widget.RoundLayout banner;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llLocalScan;
    @NonNull
    public final android.widget.LinearLayout llExtractVideo;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.LinearLayout llExtractMusic;
    /**
     * A TextView, the receiver type of the setExperienceTips extension.
     */
    @NonNull
    public final android.widget.TextView tvExperienceTips;
    @NonNull
    public final android.widget.TextView btnSearch;
    /**
     * llTutorial is a TextView, while the other ll fields are LinearLayouts.
     */
    @NonNull
    public final android.widget.TextView llTutorial;

    /**
     * Parameters are positional and follow the field order; four are LinearLayouts and three are
     * TextViews, so swapping two of the same type still compiles but binds the wrong view.
     */
    public ActivityAddMusicBinding(Object _bindingComponent, View _root
        , com.common.frame.widget.RoundLayout banner
        , android.widget.EditText etSearch
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llLocalScan
        , android.widget.LinearLayout llExtractVideo
        , android.widget.LinearLayout llSearch
        , android.widget.LinearLayout llExtractMusic
        , android.widget.TextView tvExperienceTips
        , android.widget.TextView btnSearch
        , android.widget.TextView llTutorial
    ) {
        super(_bindingComponent, _root, 0);
        this.banner = banner;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.llLocalScan = llLocalScan;
        this.llExtractVideo = llExtractVideo;
        this.llSearch = llSearch;
        this.llExtractMusic = llExtractMusic;
        this.tvExperienceTips = tvExperienceTips;
        this.btnSearch = btnSearch;
        this.llTutorial = llTutorial;
    }
}
