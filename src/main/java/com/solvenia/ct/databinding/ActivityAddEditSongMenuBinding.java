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
    public final ImageView imageView;
    @NonNull
    public final CornerImageView cornerImageView;
    @NonNull
    public final TextView label;

    protected ActivityAddEditSongMenuBinding(Object bindingComponent, View root, EditText firstEditText,
                                             EditText secondEditText, ImageView imageView, CornerImageView cornerImageView,
                                             TextView label) {
        // The 0 is the local field count given to ViewDataBinding, which matches an onFieldChange
        // that always returns false.
        super(bindingComponent, root, 0);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.imageView = imageView;
        this.cornerImageView = cornerImageView;
        this.label = label;
    }
}
