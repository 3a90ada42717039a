/*
 * Maps the song-menu management layout into an 8-slot array. Slots 3 to 7 come from the id table,
 * while the root, titleView and tvDelete are found without ids and have their tags cleared. There
 * are no variables or observed fields. invalidateAll sets flag 0, and the next executeBindings
 * styles tvDelete with a gradient drawable and gives titleView a status-bar top margin.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.MediumBoldTextView;
import com.solvenia.ct.R;

/**
 * Song menu management screen. Binding only styles tvDelete and titleView, both with
 * constant values.
 */
public class ActivityManageSongMenuBindingImpl extends ActivityManageSongMenuBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 3 to 7. Slots 1 and 2 have no id and reach the superclass as its last
        // and fourth arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAllSelect, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.clBottom, 6);
        sViewsWithIds.put(R.id.tvSelectSong, 7);
    }

    public ActivityManageSongMenuBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots, indexes 0 to 7. It must reach slot 7, tvSelectSong.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityManageSongMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order: recyclerView (slot 5) comes
        // first and bindings[1] comes last.
        super(bindingComponent, root
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (MediumBoldTextView) bindings[1]
            );
        // mapped view that is not kept as a binding field
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags of the two styled views once they have been looked up.
        this.tvDelete.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0 is the only flag, and executeBindings acts on it.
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

    /**
     * Takes and clears the flags under the lock, then styles the two views only if flag 0 was set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Same constant styling as the song management screen: 21f, a null string, one colour
            // string and 0.5f.
            BindingAdapterKt.createGradientDrawable(this.tvDelete, ((float) 21f), null, "#F03D2E", ((float) 0.5f));
            BindingAdapterKt.setStatusBarMarginTop(this.titleView, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
