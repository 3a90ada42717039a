/*
 * Concrete binding for the extracting-progress screen. mapBindings resolves six slots, and the
 * constructor passes three of them to the base class. Because nothing is bound, the dirty-flag
 * long only records whether a rebind is pending: invalidateAll sets it and executeBindings clears
 * it, both under the instance lock.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvenia.ct.R;
import com.solvenia.ct.widget.SmartProgressBar;

public class ActivityExtractingBindingImpl extends ActivityExtractingBinding {

    /**
     * Ids fill slots 1 to 5; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.tvExtractText, 2);
        sViewsWithIds.put(R.id.tvExtractPercent, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
        sViewsWithIds.put(R.id.layoutAd, 5);
    }

    public ActivityExtractingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots cover the root and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityExtractingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes layoutAd, slot 1 progressBar and slot 3 tvExtractPercent. Slots 2 and 4 are
        // not passed on.
        super(bindingComponent, root, (FrameLayout) bindings[5], (SmartProgressBar) bindings[1], (TextView) bindings[3]);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with bit 0 and then schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until the next executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any variable id without storing anything.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a bind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones start is set after the base constructor and before invalidateAll runs in the
     * constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
