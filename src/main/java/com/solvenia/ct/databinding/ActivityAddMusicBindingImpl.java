/*
 * Concrete binding for the add-music screen. mapBindings fills 16 slots from a map of view ids,
 * and the constructor passes ten of them to the base class in its parameter order. A dirty-flag
 * long, read and written under the instance lock, schedules one binding step: each time bit 0 is
 * set, executeBindings gives ivBack a status-bar top margin. invalidateAll sets the bit and
 * requests a rebind, while executeBindings takes and clears it.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.RoundLayout;
import com.solvenia.ct.R;

public class ActivityAddMusicBindingImpl extends ActivityAddMusicBinding {

    /**
     * Maps ids to slots 2 to 15. Slot 0 is the root ConstraintLayout, and slot 1 has no id entry;
     * it is the ImageView passed third to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubTitle, 3);
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.tvSearch, 6);
        sViewsWithIds.put(R.id.tvTips, 7);
        sViewsWithIds.put(R.id.llVideoToAudio, 8);
        sViewsWithIds.put(R.id.llLocalVideoToAudio, 9);
        sViewsWithIds.put(R.id.llLocalFile, 10);
        sViewsWithIds.put(R.id.tvExperienceTips, 11);
        sViewsWithIds.put(R.id.tvVideoTutorial, 12);
        sViewsWithIds.put(R.id.llExternalFile, 13);
        sViewsWithIds.put(R.id.tvScan, 14);
        sViewsWithIds.put(R.id.banner, 15);
    }

    public ActivityAddMusicBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 16 slots cover the root, the unmapped slot 1 and the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityAddMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 7, 13 and 14 are filled by mapBindings but not handed to the base class.
        super(bindingComponent, root
                , (RoundLayout) bindings[15]
                , (EditText) bindings[5]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
        );
        // ivBack is the view executeBindings updates, so its tag is cleared along with the root's.
        this.ivBack.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, because the single binding step has no variables to track
                // separately.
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
        // Accepts any variable id and reports it as set without storing anything.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so an invalidateAll that arrives during
        // binding sets the bit again for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set by the initial all-ones value and by every invalidateAll, so this runs on
        // the first bind and after each invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setStatusBarMarginTop(this.ivBack, true);
        }
    }
    /**
     * Although declared last, this initializer runs right after the base constructor returns,
     * before the rest of the constructor body, so the later invalidateAll call is not overwritten.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
