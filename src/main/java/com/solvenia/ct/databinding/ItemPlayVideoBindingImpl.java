/*
 * Binds a layout whose root is a ConstraintLayout holding one SampleCoverVideo, which mapBindings
 * finds by view id and the constructor hands to the base class. There are no bound variables.
 * setVariable returns true for any id and ignores the value. executeBindings only clears the dirty
 * flag that invalidateAll set, so this binding writes nothing into the video view.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.R;
import com.solvenia.ct.widget.video.SampleCoverVideo;

public class ItemPlayVideoBindingImpl extends ItemPlayVideoBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 1 is used. invalidateAll sets it, executeBindings clears it, and hasPendingBindings
     * reports true while any bit is set.
     */
    public long mDirtyFlags;

    static {
        // Puts the video view's id at slot 1, so mapBindings places that view in bindings[1], the
        // slot the constructor casts to SampleCoverVideo.
        viewIdMap.put(R.id.videoPlayer, 1);
    }

    public ItemPlayVideoBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The array has 2 slots: slot 0 for the root and slot 1 for the mapped video view.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIdMap));
    }

    private ItemPlayVideoBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (SampleCoverVideo) bindings[1]);
        // invalidateAll below replaces this value at once, leaving just bit 1 set.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view before the first rebind is requested.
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
        return true;
    }
}
