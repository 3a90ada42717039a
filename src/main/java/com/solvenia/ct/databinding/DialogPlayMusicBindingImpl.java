/*
 * Binds the music player dialog layout and applies one setting to a single view. The static table
 * maps twelve ids to slots 2 to 13, slot 1 (ivBack) is found by its tag, and slot 0 is the root,
 * giving fourteen slots. The private constructor passes thirteen views to the base class in an
 * order unrelated to slot numbers, clears the tags it used, attaches the binding to the root and
 * invalidates. When executeBindings sees bit 0, it passes true to
 * BindingAdapterKt.setStatusBarMarginTop for ivBack.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.ct.R;

public class DialogPlayMusicBindingImpl extends DialogPlayMusicBinding {

    /**
     * The count of 14 in the public constructor must stay at least one above the highest slot
     * here, 13, which holds tvEndTime.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMore, 2);
        sViewsWithIds.put(R.id.ivTab0, 3);
        sViewsWithIds.put(R.id.ivTab1, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.ivPrevious, 7);
        sViewsWithIds.put(R.id.ivNext, 8);
        sViewsWithIds.put(R.id.ivLoop, 9);
        sViewsWithIds.put(R.id.ivSongList, 10);
        sViewsWithIds.put(R.id.seekBar, 11);
        sViewsWithIds.put(R.id.tvStartTime, 12);
        sViewsWithIds.put(R.id.tvEndTime, 13);
    }

    public DialogPlayMusicBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogPlayMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In slot terms the base arguments are 1, 9, 2, 8, 6, 7, 10, 3, 4, 11, 13, 12, 5, so the
        // end-time view comes before the start-time view. Each cast must match the view type at
        // its slot.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (SeekBar) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (ViewPager2) bindings[5]
            );
        // ivBack is slot 1, the tag-located view; its tag is cleared like the root's.
        this.ivBack.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // The flags are read and cleared under the lock, and the adapter call runs outside it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setStatusBarMarginTop(this.ivBack, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
