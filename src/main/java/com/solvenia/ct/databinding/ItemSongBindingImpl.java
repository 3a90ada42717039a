/*
 * Binds a row whose root is an EasySwipeMenuLayout. It contains a ConstraintLayout content area,
 * several TextViews and images, and a LinearLayout menu, all found by id. Six of the eleven slots
 * go to the ItemSongBinding constructor. There are no variables. setVariable returns true for any
 * id, and executeBindings only clears the bit set by invalidateAll, so no view content is written
 * here.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.solvenia.ct.R;

public class ItemSongBindingImpl extends ItemSongBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 1 is used. invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags;

    static {
        // Ten ids fill slots 1 to 10, and slot 0 is the swipe layout root. The constructor's casts
        // depend on this numbering, so a new id needs an unused slot and a larger count in
        // mapBindings.
        viewIdMap.put(R.id.clContent, 1);
        viewIdMap.put(R.id.line, 2);
        viewIdMap.put(R.id.tvNumber, 3);
        viewIdMap.put(R.id.tvName, 4);
        viewIdMap.put(R.id.tvAuthor, 5);
        viewIdMap.put(R.id.ivMore, 6);
        viewIdMap.put(R.id.ivPlay, 7);
        viewIdMap.put(R.id.llRight, 8);
        viewIdMap.put(R.id.tvTop, 9);
        viewIdMap.put(R.id.tvDelete, 10);
    }

    public ItemSongBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The array has 11 slots, the root plus ten mapped views. The count must be at least the
        // highest slot number plus one.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewIdMap));
    }

    private ItemSongBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Passes slots 2, 0, 5, 10, 4 and 3 in the order the base constructor expects. Slot 0, the
        // root, is cast to EasySwipeMenuLayout.
        super(dataBindingComponent, view, (View) bindings[2], (EasySwipeMenuLayout) bindings[0], (TextView) bindings[5],
                (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[3]);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        ImageView moreIcon = (ImageView) bindings[6];
        ImageView playIcon = (ImageView) bindings[7];
        LinearLayout menuLayout = (LinearLayout) bindings[8];
        TextView menuText = (TextView) bindings[9];
        this.mDirtyFlags = -1L;
        // Only the root's tag is cleared. The other ten views come from the id map.
        this.swipeLayout.setTag(null);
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
        // Returns true for any id and ignores the value.
        return true;
    }
}
