/*
 * Binds the main screen layout. mapBindings fills 21 slots; seventeen go to the superclass as
 * typed views, mboundView1 is kept in this class, and the views in slots 4 and 6 are looked up but
 * not stored. The layout has no variables or observed fields. invalidateAll sets flag 0, and the
 * next executeBindings makes a single createGradientDrawable call on mboundView1 with constant
 * arguments.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.CornerImageView;
import com.common.frame.widget.MarqueeTextView;
import com.common.frame.widget.RoundLayout;
import com.solvenia.ct.R;
import com.solvenia.ct.widget.PlayPauseView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids for slots 2-20. Slot 0 is the root and slot 1 is mboundView1, found by tag, which
        // gives the 21 slots passed to mapBindings. Slot 20 is the play bar's next button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMine, 2);
        sViewsWithIds.put(R.id.ivSmile, 3);
        sViewsWithIds.put(R.id.tvCreateEnjoyMusic, 4);
        sViewsWithIds.put(R.id.tvRecommend, 5);
        sViewsWithIds.put(R.id.clTips, 6);
        sViewsWithIds.put(R.id.llTips, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.rvTab, 9);
        sViewsWithIds.put(R.id.ivShare, 10);
        sViewsWithIds.put(R.id.tvAddMusic, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.clBottom, 13);
        sViewsWithIds.put(R.id.ivCover, 14);
        sViewsWithIds.put(R.id.ivPlayList, 15);
        sViewsWithIds.put(R.id.ivPlay, 16);
        sViewsWithIds.put(R.id.playPauseView, 17);
        sViewsWithIds.put(R.id.rvPlayList, 18);
        sViewsWithIds.put(R.id.tvPlayName, 19);
        sViewsWithIds.put(R.id.ivNext, 20);
    }
    // views
    @NonNull
    public final View mboundView1;

    public ActivityMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 21 matches the slot count in the static block's comment, so index 20 (ivNext) is the
        // last valid slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. For example,
        // banner (slot 8) comes first and ivNext (slot 20) comes last.
        super(bindingComponent, root
            , (RoundLayout) bindings[8]
            , (ConstraintLayout) bindings[13]
            , (CornerImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (PlayPauseView) bindings[17]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[11]
            , (MarqueeTextView) bindings[19]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[12]
            , (ImageView) bindings[20]
            );
        // mapped views that are not kept as binding fields
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
        TextView textView = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mboundView1 is the only view kept as a field of this class. Its tag is cleared once the
        // lookup has found it.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A single flag covers the layout, because its one binding uses constant values only.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0 is set by invalidateAll, so the drawable is built only on a pass after an
        // invalidation. Any other rebind skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // All arguments are constants, so every run applies the same drawable to mboundView1.
            BindingAdapterKt.createGradientDrawable(this.mboundView1, ((float) 1.5f), "#55B881", null, ((float) 0f));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
