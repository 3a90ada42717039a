/*
 * Holds the player's play page views as public final fields that the page code reads directly; a
 * subclass passes the views in and the constructor stores each one once.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The play page of the player: cover, song name and author, lyrics with the shade behind them, and
 * the lyrics buttons. The 0 passed to the base constructor means no observable fields are tracked.
 */
public abstract class FragmentPlayBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Declared as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final android.view.View ivLyrics;
    @NonNull
    public final com.common.frame.widget.CornerImageView ivCover;
    /**
     * The app's own lyric widget; the player service uses the same class's parser and line lookup
     * for its floating lyric.
     */
    @NonNull
    public final com.solvenia.ct.widget.lyric.LyricView lyricView;
    @NonNull
    public final android.view.View space;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvLyricsError;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvWantLyrics;

    /**
     * Four TextViews share one type, so their argument positions must match the fields.
     */
    public FragmentPlayBinding(Object _bindingComponent, View _root
        , android.view.View ivLyrics
        , com.common.frame.widget.CornerImageView ivCover
        , com.solvenia.ct.widget.lyric.LyricView lyricView
        , android.view.View space
        , android.widget.TextView tvAuthor
        , android.widget.TextView tvLyricsError
        , android.widget.TextView tvName
        , android.widget.TextView tvWantLyrics
    ) {
        super(_bindingComponent, _root, 0);
        this.ivLyrics = ivLyrics;
        this.ivCover = ivCover;
        this.lyricView = lyricView;
        this.space = space;
        this.tvAuthor = tvAuthor;
        this.tvLyricsError = tvLyricsError;
        this.tvName = tvName;
        this.tvWantLyrics = tvWantLyrics;
    }
}
