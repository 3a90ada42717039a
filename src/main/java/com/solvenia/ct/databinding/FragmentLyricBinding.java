/*
 * Abstract binding for the lyric screen that keeps final references to a LyricView, a spacer view
 * and a TextView. Each is assigned once by the constructor from views a subclass has already
 * located.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.widget.lyric.LyricView;

/**
 * FragmentLyric 的基类 Binding，包含歌词视图、渐变背景和标题视图。
 */
public abstract class FragmentLyricBinding extends ViewDataBinding {
    public FragmentLyricBinding(Object _bindingComponent, View _root,
            LyricView lyricView, View space, TextView tvWantLyrics) {
        // Zero observable-field slots are reserved, so this binding listens to no observable
        // values.
        super(_bindingComponent, _root, 0);
        this.lyricView = lyricView;
        this.space = space;
        this.tvWantLyrics = tvWantLyrics;
    }

    @NonNull
    public final LyricView lyricView;

    @NonNull
    public final View space;

    @NonNull
    public final TextView tvWantLyrics;
}
