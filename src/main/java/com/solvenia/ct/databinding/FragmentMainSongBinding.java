/*
 * Abstract binding for the song list screen that holds final references to its search field, play
 * button, search bar, list, song count text and two TextImageView actions, each set once by the
 * constructor.
 */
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
     * Parameter order must match the slot casts in FragmentMainSongBindingImpl; tvEdit and
     * tvSort share a type, so swapping them still compiles.
     */
    public FragmentMainSongBinding(Object _bindingComponent, View _root,
            EditText etSearch, ImageView ivPlay, LinearLayout llSearch,
            RecyclerView recyclerView, TextView tvAllSongNum, TextImageView tvEdit,
            TextImageView tvSort) {
        // Zero observable-field slots: this binding does not listen to any observable values.
        super(_bindingComponent, _root, 0);
        this.etSearch = etSearch;
        this.ivPlay = ivPlay;
        this.llSearch = llSearch;
        this.recyclerView = recyclerView;
        this.tvAllSongNum = tvAllSongNum;
        this.tvEdit = tvEdit;
        this.tvSort = tvSort;
    }

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * This binding sets no adapter or items on recyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * tvAllSongNum receives no value from this binding.
     */
    @NonNull
    public final TextView tvAllSongNum;

    @NonNull
    public final TextImageView tvEdit;

    @NonNull
    public final TextImageView tvSort;
}
