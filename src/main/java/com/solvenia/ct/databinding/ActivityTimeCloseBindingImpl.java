/*
 * Binds a six-slot layout to the five view fields of its base class and applies no adapters. The
 * public constructor walks the root into slots 0 to 5 using sViewsWithIds. The private one casts
 * slots 4, 1, 2, 5 and 3 into the base-class parameters, clears the LinearLayout root's tag, links
 * the binding to the root and calls invalidateAll. mDirtyFlags, guarded by synchronized(this), is
 * 1 after invalidateAll and 0 after executeBindings, which does nothing else.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solvenia.ct.R;

public class ActivityTimeCloseBindingImpl extends ActivityTimeCloseBinding  {

    /**
     * Slots 1 to 5 come from these ids. Slot 4 becomes clCustomTime and slot 1 clNotOpen, so
     * slot order differs from field order.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clNotOpen, 1);
        sViewsWithIds.put(R.id.ivSelect, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.clCustomTime, 4);
        sViewsWithIds.put(R.id.ivSelectCustomTime, 5);
    }

    public ActivityTimeCloseBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityTimeCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // timeList takes slot 3, whose id is recyclerView, so the field and id names differ.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Writing the whole word instead of OR-ing a bit is enough, because 1 is the only value
        // written here besides 0 and the all-ones initial value.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
