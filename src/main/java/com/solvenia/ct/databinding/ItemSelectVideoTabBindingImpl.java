/*
 * Binds a ConstraintLayout tab item and styles its indicator view on full rebinds. The indicator
 * in slot 1 has no id entry and is found by its binding tag. The label and arrow come from the id
 * map in slots 2 and 3. With no variables, only invalidateAll sets bit 1. executeBindings
 * therefore calls createGradientDrawable on the indicator on the first pass and after each later
 * invalidateAll.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.MediumBoldTextView;
import com.solvenia.ct.R;

public class ItemSelectVideoTabBindingImpl extends ItemSelectVideoTabBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 is the only flag. It is set solely by invalidateAll.
     */
    public long mDirtyFlags;

    static {
        // Slot 1 is absent because the indicator is found by its binding tag, not by id.
        viewIdMap.put(R.id.tvContent, 2);
        viewIdMap.put(R.id.ivArrow, 3);
    }

    public ItemSelectVideoTabBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private ItemSelectVideoTabBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (View) bindings[1], (ImageView) bindings[3], (MediumBoldTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to find the indicator.
        this.indicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 comes only from invalidateAll. A pass after an invalidateAll rebuilds the
        // drawable, and any other pass skips it.
        if ((dirtyFlags & 1) != 0) {
            // Every argument besides the view is a constant, so each run applies the same styling.
            BindingAdapterKt.createGradientDrawable(this.indicator, 1.5F, "#55B881", null, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
