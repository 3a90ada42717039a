/*
 * Concrete binding for the extract-finish screen. mapBindings fills 17 slots, and the constructor
 * casts thirteen of them into the base-class fields. One binding step, guarded by bit 0 of a
 * dirty-flag long, sets the line type of tvHq. invalidateAll sets the bit and requests a rebind,
 * and executeBindings takes and clears the flags under the instance lock before it applies the
 * step.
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

import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.CornerImageView;
import com.common.frame.widget.RoundLayout;
import com.common.frame.widget.TextImageView;
import com.solvenia.ct.R;

public class ActivityExtractFinishBindingImpl extends ActivityExtractFinishBinding {

    /**
     * Maps ids to slots 2 to 16. Slot 0 is the root ConstraintLayout, and slot 1 has no id entry;
     * it is the TextView passed eighth to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTips, 2);
        sViewsWithIds.put(R.id.clResult, 3);
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvDuration, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tvPath, 10);
        sViewsWithIds.put(R.id.tvSetRing, 11);
        sViewsWithIds.put(R.id.tvAddToSongMenu, 12);
        sViewsWithIds.put(R.id.tvBackHome, 13);
        sViewsWithIds.put(R.id.tvShareWechat, 14);
        sViewsWithIds.put(R.id.banner, 15);
        sViewsWithIds.put(R.id.tvContinueExtract, 16);
    }

    public ActivityExtractFinishBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 17 slots cover the root, slot 1 and the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityExtractFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. Slots 2, 3 and 9 are resolved but not
        // passed on.
        super(bindingComponent, root
                , (RoundLayout) bindings[15]
                , (CornerImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextImageView) bindings[12]
                , (TextImageView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextImageView) bindings[11]
                , (TextImageView) bindings[14]
                , (TextView) bindings[8]
        );
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // tvHq is written to in executeBindings, so its tag is cleared along with the root's.
        this.tvHq.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, since the single binding step depends on no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports any variable id as set while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting inside the lock means an invalidateAll that arrives mid-bind
        // leaves bit 0 set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first bind and after every invalidateAll, applying line type 1 to
        // tvHq.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setLineType(this.tvHq, 1);
        }
    }
    /**
     * Starts with all bits set, so the first executeBindings finds bit 0 set and applies the line
     * type.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
