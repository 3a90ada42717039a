/*
 * Declares the single image view of an item as a final non-null field set once by a subclass
 * constructor; no observable fields are watched.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPerImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    public ItemPerImageBinding(Object _bindingComponent, View _root, ImageView ivImage
    ) {
        super(_bindingComponent, _root, 0);
        this.ivImage = ivImage;
    }
}
