/*
 * Binds a six-slot layout to typed fields on its base class: a RecyclerView and four TextViews,
 * plus a LinearLayout root. It applies no data values or adapters. The public constructor walks
 * the root into the slots using sViewsWithIds, and the private one casts each slot to its view
 * type and hands it to the base class. mDirtyFlags, guarded by synchronized(this), is set to 1 by
 * invalidateAll and cleared by executeBindings, which does nothing else.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solvenia.ct.R;

public class ActivityScanResultBindingImpl extends ActivityScanResultBinding  {

    /**
     * Ids fill slots 1 to 5 and the root takes slot 0. The base class receives them in its own
     * parameter order, for example slot 3, the recyclerView id, first.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRescan, 1);
        sViewsWithIds.put(R.id.tvScanResult, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tvAddMusic, 4);
        sViewsWithIds.put(R.id.tvAddAllMusic, 5);
    }

    public ActivityScanResultBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Links the binding to root so it can be looked up from that view, then invalidateAll
        // marks one pass as pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no adapters to run, a pass only resets the flags, so hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
