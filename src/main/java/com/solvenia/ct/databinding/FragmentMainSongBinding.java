package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TextImageView;

/**
 * FragmentMainSong 的基类 Binding，提供歌单首页布局所需的视图访问能力。
 */
public abstract class FragmentMainSongBinding extends ViewDataBinding {
    /**
     * Parameter order must match the slot casts in FragmentMainSongBindingImpl; playAllButton and
     * addButton share a type, so swapping them still compiles.
     */
    public FragmentMainSongBinding(Object _bindingComponent, View _root,
            EditText searchInput, ImageView coverImage, LinearLayout contentLayout,
            RecyclerView songList, TextView emptyText, TextImageView playAllButton,
            TextImageView addButton) {
        // Zero observable fields: nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.songList = songList;
        this.emptyText = emptyText;
        this.playAllButton = playAllButton;
        this.addButton = addButton;
    }

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView songList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextImageView playAllButton;

    @NonNull
    public final TextImageView addButton;
}
