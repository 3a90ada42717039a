/*
 * Binds a ConstraintLayout row holding one CornerImageView and four TextViews, all found by id,
 * and hands all five to the ItemSearchBinding constructor. There are no variables. setVariable
 * returns true for any id, and executeBindings only resets the dirty flag that invalidateAll set.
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

import com.common.frame.widget.CornerImageView;
import com.solvenia.ct.R;

public class ItemSearchBindingImpl extends ItemSearchBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 1 is used. It is set by invalidateAll and cleared by executeBindings.
     */
    public long mDirtyFlags;

    static {
        // The constructor passes slots in the order 1, 2, 5, 4, 3, so tvCount's view comes before
        // tvDuration's and tvName's comes last. Changing a slot number here requires matching the
        // casts there.
        viewIdMap.put(R.id.ivIcon, 1);
        viewIdMap.put(R.id.tvAdd, 2);
        viewIdMap.put(R.id.tvName, 3);
        viewIdMap.put(R.id.tvDuration, 4);
        viewIdMap.put(R.id.tvCount, 5);
    }

    public ItemSearchBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The array has 6 slots: the root in slot 0 and the five mapped views.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private ItemSearchBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (CornerImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets bit 1 and requests a rebind, so hasPendingBindings is true until that pass runs.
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
        // Returns true for every id and ignores the value.
        return true;
    }
}
