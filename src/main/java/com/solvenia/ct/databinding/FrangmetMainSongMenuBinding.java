/*
 * Abstract binding for the song-menu list screen that holds final references to a RecyclerView and
 * three TextImageView controls, each set once by the constructor.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TextImageView;

/**
 * FrangmetMainSongMenu 的基类 Binding，封装菜单列表与操作按钮控件引用。
 */
public abstract class FrangmetMainSongMenuBinding extends ViewDataBinding {
    /**
     * tvManage, tvSongMenuCount and tvSort share a type, so only the argument order tells them
     * apart.
     */
    public FrangmetMainSongMenuBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView, TextImageView tvManage, TextImageView tvSongMenuCount,
            TextImageView tvSort) {
        // No observable-field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.tvManage = tvManage;
        this.tvSongMenuCount = tvSongMenuCount;
        this.tvSort = tvSort;
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextImageView tvManage;

    @NonNull
    public final TextImageView tvSongMenuCount;

    @NonNull
    public final TextImageView tvSort;
}
