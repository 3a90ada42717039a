package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;

/**
 * Holds this screen's views. No observable fields are tracked, so data changes never trigger a
 * rebind.
 */
public abstract class ActivityAddEditSongMenuBinding extends ViewDataBinding {
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final ImageView ivArrows;
    @NonNull
    public final CornerImageView ivCover;
    @NonNull
    public final TextView label;

    protected ActivityAddEditSongMenuBinding(Object bindingComponent, View root, EditText firstEditText,
                                             EditText secondEditText, ImageView ivArrows, CornerImageView ivCover,
                                             TextView label) {
        // The 0 is the local field count given to ViewDataBinding, which matches an onFieldChange
        // that always returns false.
        super(bindingComponent, root, 0);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.ivArrows = ivArrows;
        this.ivCover = ivCover;
        this.label = label;
    }
}
