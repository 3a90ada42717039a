/*
 * Declares the icon, duration, name and size views of a list item as final non-null fields that a
 * subclass fills once from its mapped slots; the 0 passed upward means no observable fields are
 * watched.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;

public abstract class ItemAllVideoBinding extends ViewDataBinding {

    @NonNull
    public final CornerImageView ivIcon;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    public ItemAllVideoBinding(Object _bindingComponent, View _root, CornerImageView ivIcon, TextView tvDuration, TextView tvName, TextView tvSize
    ) {
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }
}
