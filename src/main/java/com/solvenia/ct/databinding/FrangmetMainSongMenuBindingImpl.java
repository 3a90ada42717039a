/*
 * Binds the song-menu list screen by locating five views, the root and four children by id, and
 * passing the children to FrangmetMainSongMenuBinding. No values are bound: invalidateAll sets one
 * dirty bit and requests a rebind, and executeBindings only clears the flags under the lock.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TextImageView;
import com.solvenia.ct.R;

public class FrangmetMainSongMenuBindingImpl extends FrangmetMainSongMenuBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two ids differ from field names: tvEdit feeds tvManage and tvSongMenuNum feeds
        // tvSongMenuCount.
        sViewsWithIds.put(R.id.tvEdit, 1);
        sViewsWithIds.put(R.id.tvSort, 2);
        sViewsWithIds.put(R.id.tvSongMenuNum, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * All bits are set at first, so hasPendingBindings is true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public FrangmetMainSongMenuBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FrangmetMainSongMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvManage is slot 1, tvSongMenuCount slot 3 and tvSort slot 2; keep these casts
        // matched to the id table.
        super(bindingComponent, root,
                (RecyclerView) bindings[4],
                (TextImageView) bindings[1],
                (TextImageView) bindings[3],
                (TextImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // With the root's tag cleared, setRootTag stores this binding on it.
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
            // Any non-zero flag counts as pending.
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
            mDirtyFlags = 0;
        }
    }
}
