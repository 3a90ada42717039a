/*
 * Binds the play list dialog layout with no variables and no bound values. All four views are
 * found by id into slots 1 to 4, the root fills slot 0 of a five-slot array, and each slot is cast
 * to the exact widget type its base field expects. Construction clears the root's tag, attaches
 * the binding to the root and schedules a rebind. executeBindings only clears the dirty flag, so
 * hasPendingBindings turns false after the first pass.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.MediumBoldTextView;
import com.common.frame.widget.TextImageView;
import com.solvenia.ct.R;

public class DialogPlayListBindingImpl extends DialogPlayListBinding {

    /**
     * No view is found by tag here; every slot from 1 to 4 has an id entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvLoop, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public DialogPlayListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is ivDelete, playlistView, tvLoop, nameText, which is slots 3, 4, 2,
        // 1. Moving an entry in the table means changing the matching cast here.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextImageView) bindings[2]
            , (MediumBoldTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Last step, taken after every field is assigned.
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

    /**
     * Returns true for every id and discards the value, so a caller that sets a variable gets no
     * error and no effect.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
