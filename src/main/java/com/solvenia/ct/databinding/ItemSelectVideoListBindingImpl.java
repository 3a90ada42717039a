/*
 * Binds a LinearLayout row whose cover image and title are found by id at slots 1 and 2 and passed
 * to the base class. There are no variables. invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings just clears the flags.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;
import com.solvenia.ct.R;

public class ItemSelectVideoListBindingImpl extends ItemSelectVideoListBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 1 is used. Nonzero means a pass is still pending.
     */
    public long mDirtyFlags;

    static {
        // The two ids give slots 1 and 2, matching the CornerImageView and TextView casts in the
        // constructor.
        viewIdMap.put(R.id.ivCover, 1);
        viewIdMap.put(R.id.tvTitle, 2);
    }

    public ItemSelectVideoListBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The array has 3 slots: the root plus the two mapped views.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private ItemSelectVideoListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 1 is the cover image and slot 2 the title, in the base constructor's order.
        super(dataBindingComponent, view, (CornerImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // Returns true for any id. The value is ignored.
        return true;
    }
}
