/*
 * Wires a tab item whose indicator is found by its binding tag and whose title is the view with id
 * tvContent, and styles the indicator on each full invalidation. invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock and applies the
 * indicator drawable only when that bit was set. No variables exist, so setVariable always reports
 * success.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.ct.R;

public class ItemMainTabBindingImpl extends ItemMainTabBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 is found by id. Slot 1 comes from the indicator's binding tag, so the
        // titleView field holds the tvContent view.
        sViewsWithIds.put(R.id.tvContent, 2);
    }

    public ItemMainTabBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemMainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        // initialize components
        this.indicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.createGradientDrawable(this.indicator, 1.5f, "#55B881", null, 0.0f);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1 before any
     * pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
