/*
 * Binds the lock-screen play layout to its views. The static table gives ids for slots 1 to 12,
 * mapBindings fills a 13-slot array from the root, and the private constructor passes eleven of
 * those views to the superclass. The layout has no variables and no observed fields. invalidateAll
 * sets one dirty bit and asks for a rebind, and executeBindings only clears the flags, so
 * hasPendingBindings turns false once a pass has run.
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

import com.common.frame.widget.TextImageView;
import com.solvenia.ct.R;
import com.solvenia.ct.widget.SildingFinishLayout;
import com.solvenia.ct.widget.lyric.LyricView;

public class ActivityLockScreenPlayBindingImpl extends ActivityLockScreenPlayBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array. These indexes must match
        // the ones the private constructor reads, or a view would be cast to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.tvSongName, 6);
        sViewsWithIds.put(R.id.tvSingerName, 7);
        sViewsWithIds.put(R.id.tvSlide, 8);
        sViewsWithIds.put(R.id.ivPlay, 9);
        sViewsWithIds.put(R.id.ivPrevious, 10);
        sViewsWithIds.put(R.id.ivNext, 11);
        sViewsWithIds.put(R.id.lyricView, 12);
    }

    public ActivityLockScreenPlayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 is the array length, covering slots 0 to 12. It must reach the largest slot in
        // sViewsWithIds, which is 12 for lyricView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityLockScreenPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. For example,
        // bindings[11] (ivNext) comes before bindings[9] (ivPlay).
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (LyricView) bindings[12]
            , (SildingFinishLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // mapped views that are not kept as binding fields
        View line = (View) bindings[3];
        TextImageView textImageView = (TextImageView) bindings[8];
        // The root is slot 0 and is also slideLayout. Its tag must be cleared before
        // setRootTag, or the clear would wipe the root tag.
        this.slideLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every flag with bit 0 and queues a rebind, so hasPendingBindings reports true until
     * executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to
        // write it.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
