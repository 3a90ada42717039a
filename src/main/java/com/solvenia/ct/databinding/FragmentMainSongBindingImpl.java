/*
 * Binds the song list screen by locating eight views, the root plus seven mapped by id, and
 * passing the seven children to FragmentMainSongBinding. It binds no values: invalidateAll sets
 * one dirty bit and requests a rebind, and executeBindings only clears the flags, so the views
 * stay as the layout inflated them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TextImageView;
import com.solvenia.ct.R;

public class FragmentMainSongBindingImpl extends FragmentMainSongBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Every child view here is found by id; the root, slot 0, is the only slot without an
        // entry.
        sViewsWithIds.put(R.id.llSearch, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.ivPlay, 3);
        sViewsWithIds.put(R.id.tvAllSongNum, 4);
        sViewsWithIds.put(R.id.tvEdit, 5);
        sViewsWithIds.put(R.id.tvSort, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public FragmentMainSongBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots are the root plus the seven ids above; the count must exceed the largest
        // slot index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * Slot order differs from parameter order: llSearch is slot 1, etSearch slot 2, and
     * recyclerView slot 7.
     */
    private FragmentMainSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (EditText) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[7],
                (TextView) bindings[4],
                (TextImageView) bindings[5],
                (TextImageView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root's tag, after the children are wired, lets later lookups
        // of this root find the binding.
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
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass; hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
