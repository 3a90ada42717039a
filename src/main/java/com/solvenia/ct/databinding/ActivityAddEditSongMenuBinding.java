/*
 * Abstract data-binding base for the add/edit song menu screen. It exposes five views as public
 * final fields, and a generated subclass sets them once through the constructor.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;

public abstract class ActivityAddEditSongMenuBinding extends ViewDataBinding {
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivArrows;
    @NonNull
    public final CornerImageView ivCover;
    @NonNull
    public final TextView tvSave;

    /**
     * Subclasses pass views already resolved from the inflated layout, and the constructor stores
     * them unchanged.
     */
    protected ActivityAddEditSongMenuBinding(Object bindingComponent, View root, EditText etDesc,
                                             EditText etName, ImageView ivArrows, CornerImageView ivCover,
                                             TextView tvSave) {
        // Passes 0 as the local field count, since this binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.etDesc = etDesc;
        this.etName = etName;
        this.ivArrows = ivArrows;
        this.ivCover = ivCover;
        this.tvSave = tvSave;
    }
}
