/*
 * Binds a LinearLayout row whose name and author TextViews are found by id and handed to the base
 * class author first. setVariable accepts only id 2 and casts the value to SongBean. It sets no
 * dirty bit and requests no rebind. executeBindings only clears the flags, so the views are not
 * filled from the bean here.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.R;
import com.solvenia.ct.bean.SongBean;

public class ItemSongListBindingImpl extends ItemSongListBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only invalidateAll writes this, setting bit 2. setVariable leaves it unchanged.
     */
    public long mDirtyFlags;

    static {
        // Slot 1 is the name view and slot 2 is the author, as the constructor order below
        // shows.
        viewIdMap.put(R.id.tvName, 1);
        viewIdMap.put(R.id.tvAuthor, 2);
    }

    public ItemSongListBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The array has 3 slots: the root plus the two mapped TextViews.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private ItemSongListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id except 2, and true for 2.
        if (2 != variableId) {
            return false;
        }
        // A non-null value that is not a SongBean fails this cast with a ClassCastException, while
        // null passes. The bean is not stored in any field.
        SongBean bean = (SongBean) variable;
        return true;
    }
}
