/*
 * Binds the lyric screen: it locates four views, passes three of them to FragmentLyricBinding and
 * keeps a single dirty bit. invalidateAll sets the bit and asks for a rebind; executeBindings
 * takes and clears the flags under the object lock and then gives space a gradient drawable if the
 * bit was set.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.ct.R;
import com.solvenia.ct.widget.lyric.LyricView;

public class FragmentLyricBindingImpl extends FragmentLyricBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are the id-mapped views; slot 1, space, is found by its binding tag
        // instead, and slot 0 is the root.
        sViewsWithIds.put(R.id.lyricView, 2);
        // Changing a slot here needs the matching cast in the constructor changed too.
        sViewsWithIds.put(R.id.tvWantLyrics, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentLyricBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLyricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LyricView) bindings[2],
                (View) bindings[1],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag that marked space for lookup is cleared once the reference is held; setRootTag
        // then stores this binding on the root.
        space.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared together under the lock, so a rebind requested while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }

        if((dirtyFlags & 0x1L) != 0L) {
            BindingAdapterKt.createGradientDrawable(this.space, 2.0F, "#66DBDBE1", null, 0.0F);
        }
    }
}
