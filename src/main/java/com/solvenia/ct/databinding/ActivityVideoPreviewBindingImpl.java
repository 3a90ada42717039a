/*
 * Binds the video preview layout: mapBindings scans the view tree into three slots, slot 2 (id
 * videoPlayer) becomes the player field and slot 1, which is absent from the id table and so is
 * found by its layout tag, becomes coverImage. After construction one dirty bit drives rebinding:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings takes and clears the flags
 * under the object lock. When 0x1 was set, it passes coverImage and true to setStatusBarMarginTop.
 * No variables or observable fields are tracked.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.common.frame.base.BindingAdapterKt;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solvenia.ct.R;

public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding  {

    /**
     * Only the ids listed here are matched by id; slots 0 and 1 are matched by layout tag instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 2);
    }

    public ActivityVideoPreviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (StandardGSYVideoPlayer) bindings[2]
            );
        this.coverImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The flags start as all ones and the constructor's invalidateAll narrows them to 0x1, so
        // the first pass after construction makes the adapter call.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setStatusBarMarginTop(coverImage, true);
        }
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
