/*
 * Binds a ConstraintLayout row with a cover image, a second image and two TextViews, found by id
 * in slots 1 to 4. Slots 1, 3 and 4 go to the base class. With no variables, executeBindings only
 * clears the bit that invalidateAll sets.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;
import com.solvenia.ct.R;

public class ItemSongMenuBindingImpl extends ItemSongMenuBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 1 is used. It is nonzero from invalidateAll until executeBindings runs.
     */
    public long mDirtyFlags;

    static {
        // Slot 2 holds the second image, which the constructor reads but does not pass to the base
        // class.
        viewIdMap.put(R.id.ivCover, 1);
        viewIdMap.put(R.id.ivArrows, 2);
        viewIdMap.put(R.id.tvName, 3);
        viewIdMap.put(R.id.tvSongNum, 4);
    }

    public ItemSongMenuBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The array has 5 slots: the root plus the four mapped views.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private ItemSongMenuBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (CornerImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        // Set to -1 here, then replaced with 1 by invalidateAll below.
        this.mDirtyFlags = -1L;
        ImageView imageView = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
