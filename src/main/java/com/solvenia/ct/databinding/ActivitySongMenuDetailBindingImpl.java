/*
 * Binds a large layout to typed views on its base class and applies two adapters. The public
 * constructor walks the root into 25 slots. Ids fill slots 3 to 24, while slots 0 to 2 are views
 * with no id entry. The private constructor passes 21 of the slots to the base class, clears the
 * tags of three base-class views, links the binding to the root and calls invalidateAll.
 * mDirtyFlags, guarded by synchronized(this), carries one bit. invalidateAll sets it and requests
 * a rebind, and executeBindings clears it and, if it was set, runs setStatusBarMarginTop on ivBack
 * and setDinATextView on tvTitle.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solvenia.ct.R;

public class ActivitySongMenuDetailBindingImpl extends ActivitySongMenuDetailBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 3 because slots 0, 1 and 2 have no id entry. The highest slot, 24,
        // gives the array size of 25 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 5);
        sViewsWithIds.put(R.id.clTop, 6);
        sViewsWithIds.put(R.id.ivCover, 7);
        sViewsWithIds.put(R.id.tvSongMenuName, 8);
        sViewsWithIds.put(R.id.tvEditSongMenu, 9);
        sViewsWithIds.put(R.id.tvSignature, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.topBg, 12);
        sViewsWithIds.put(R.id.ivPlayAll, 13);
        sViewsWithIds.put(R.id.tvAllSongNum, 14);
        sViewsWithIds.put(R.id.tvEdit, 15);
        sViewsWithIds.put(R.id.tvSort, 16);
        sViewsWithIds.put(R.id.tvAdd, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.clBottom, 19);
        sViewsWithIds.put(R.id.ivSongCover, 20);
        sViewsWithIds.put(R.id.ivPlayList, 21);
        sViewsWithIds.put(R.id.ivPlay, 22);
        sViewsWithIds.put(R.id.rvPlayList, 23);
        sViewsWithIds.put(R.id.tvPlayName, 24);
    }

    public ActivitySongMenuDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivitySongMenuDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class parameter order, not slot order: slot 4, appBarLayout,
        // comes first and slot 0 third. Slots 3, 5, 6 and 11 are located but not passed on.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (com.common.frame.widget.CornerImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[12]
            , (com.common.frame.widget.TextImageView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.common.frame.widget.TextImageView) bindings[15]
            , (com.common.frame.widget.TextImageView) bindings[9]
            , (com.common.frame.widget.TextImageView) bindings[1]
            , (com.common.frame.widget.MarqueeTextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.common.frame.widget.TextImageView) bindings[16]
            );
        // clRoot, ivBack and tvTitle are base-class fields, so these calls rely on the super call
        // having assigned them.
        this.clRoot.setTag(null);
        this.ivBack.setTag(null);
        this.tvTitle.setTag(null);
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
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll that races with this pass
        // either lands before the read and is handled now, or lands after the clear and triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both adapters share bit 1, so they always run together, once per invalidateAll, each
        // with true.
        if ((dirtyFlags & 0x1L) != 0) {
            com.common.frame.base.BindingAdapterKt.setStatusBarMarginTop(this.ivBack, true);
            com.common.frame.base.BindingAdapterKt.setDinATextView(this.tvTitle, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
