/*
 * Concrete binding for the extract-audio screen. mapBindings resolves 26 slots from a map of view
 * ids, and the private constructor casts twenty of them into the base-class fields in that class's
 * parameter order. No variables or binding expressions exist, so the dirty flag is the only state.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. All three take the instance lock.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.ct.R;
import com.solvenia.ct.widget.bar.DoubleHeadedDragonBar;
import com.solvenia.ct.widget.bar.RangeBar;
import com.solvenia.ct.widget.bar.VideoProgressBar;
import com.solvenia.ct.widget.video.EmptyVideoPlayer;

public class ActivityExtractAudioBindingImpl extends ActivityExtractAudioBinding {

    /**
     * Ids fill slots 1 to 25 in order; slot 0 is left for the root ConstraintLayout that the
     * constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 1);
        sViewsWithIds.put(R.id.clCrop, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.rangeBar, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.bar, 7);
        sViewsWithIds.put(R.id.videoBar, 8);
        sViewsWithIds.put(R.id.tvStartTime, 9);
        sViewsWithIds.put(R.id.tvTime, 10);
        sViewsWithIds.put(R.id.tvEndTime, 11);
        sViewsWithIds.put(R.id.tvStartTimeMinus, 12);
        sViewsWithIds.put(R.id.tvStartTimeAdd, 13);
        sViewsWithIds.put(R.id.ivPlay, 14);
        sViewsWithIds.put(R.id.tvEndTimeMinus, 15);
        sViewsWithIds.put(R.id.tvEndTimeAdd, 16);
        sViewsWithIds.put(R.id.tvFileNameTitle, 17);
        sViewsWithIds.put(R.id.etFileName, 18);
        sViewsWithIds.put(R.id.tvAuthorTitle, 19);
        sViewsWithIds.put(R.id.etAuthor, 20);
        sViewsWithIds.put(R.id.tvAudioFormat, 21);
        sViewsWithIds.put(R.id.rvAudioFormat, 22);
        sViewsWithIds.put(R.id.tvAudioBitRate, 23);
        sViewsWithIds.put(R.id.rvAudioBitRate, 24);
        sViewsWithIds.put(R.id.tvStartExtract, 25);
    }

    public ActivityExtractAudioBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 26 slots cover the root and the twenty-five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private ActivityExtractAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 7 goes first and slot 1 goes last. Slots 2, 17, 19, 21 and 23 are resolved but not
        // passed on.
        super(bindingComponent, root
            , (DoubleHeadedDragonBar) bindings[7]
            , (EditText) bindings[20]
            , (EditText) bindings[18]
            , (ImageView) bindings[14]
            , (RangeBar) bindings[5]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[22]
            , (SeekBar) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[11]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (TextView) bindings[25]
            , (TextView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (TextView) bindings[10]
            , (VideoProgressBar) bindings[8]
            , (EmptyVideoPlayer) bindings[1]
        );
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding there.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind once the views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, which replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports any variable id as set, but no variable is stored or used.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole bind step, because the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after the base constructor and before the constructor body, so this
     * all-ones start is set before invalidateAll writes to it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
