/*
 * Builds the add-to-song-list dialog binding from a six-slot view array, with slot 0 found by
 * layout tag and slots 1 to 5 by id, and four of those slots become the base fields. Rebinding
 * carries no view work. invalidateAll sets dirty bit 0x1 and requests a rebind, executeBindings
 * clears the flags under the object lock, and hasPendingBindings reports whether any bit is still
 * set. setVariable returns true for every id without storing anything, and onFieldChange returns
 * false.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.MediumBoldTextView;
import com.common.frame.widget.TextImageView;
import com.solvenia.ct.R;

public class DialogAddToSongMenuBindingImpl extends DialogAddToSongMenuBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMultiSelect, 2);
        sViewsWithIds.put(R.id.tvAddNextPlay, 3);
        sViewsWithIds.put(R.id.tvAddSongMenu, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public DialogAddToSongMenuBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 6 covers slot 0 plus the five id slots; it must exceed every index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogAddToSongMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[5]
            , (TextImageView) bindings[3]
            , (TextImageView) bindings[4]
            , (MediumBoldTextView) bindings[1]
            );
        // Slot 2 (id tvMultiSelect) is cast but has no field, so code outside this class cannot
        // reach it through the binding.
        MediumBoldTextView unboundText = (MediumBoldTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
