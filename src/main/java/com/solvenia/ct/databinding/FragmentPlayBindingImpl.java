/*
 * Binds the play screen: it locates ten views, the root, a spacer found by binding tag and eight
 * views mapped by id, and passes nine of them to FragmentPlayBinding. The only value it binds is a
 * gradient drawable on space, applied when executeBindings finds dirty bit 0x1, which
 * invalidateAll sets. The same drawable call and arguments appear in the lyric screen binding.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.CornerImageView;
import com.solvenia.ct.R;
import com.solvenia.ct.widget.lyric.LyricView;

public class FragmentPlayBindingImpl extends FragmentPlayBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 9; slot 1, space, is found by its binding tag, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.tvSongName, 3);
        sViewsWithIds.put(R.id.tvAuthor, 4);
        sViewsWithIds.put(R.id.tvLyricsError, 5);
        sViewsWithIds.put(R.id.llLyricView, 6);
        sViewsWithIds.put(R.id.lyricView, 7);
        sViewsWithIds.put(R.id.btnLyric, 8);
        // ivCover is slot 2 but the second constructor argument; an id's slot and its argument
        // position are linked only through the casts below.
        sViewsWithIds.put(R.id.tvWantLyrics, 9);
    }

    /**
     * The initial -1 makes hasPendingBindings true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentPlayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots, one more than the largest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first parameter takes slot 8 and space takes slot 1; the four TextViews come
        // from slots 4, 5, 3 and 9 in that order.
        super(bindingComponent, root,
                (View) bindings[8],
                (CornerImageView) bindings[2],
                (LyricView) bindings[7],
                (View) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // space's binding tag, used to find it, is cleared once the reference is held; the root's
        // tag is set to this binding next.
        space.setTag(null);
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under one lock lets a rebind requested mid-pass set bits for
            // the next pass.
            this.mDirtyFlags = 0;
        }

        if((dirtyFlags & 0x1L) != 0L) {
            // Arguments go to createGradientDrawable unchanged; the string is an ARGB hex colour.
            BindingAdapterKt.createGradientDrawable(this.space, 2.0F, "#66DBDBE1", null, 0.0F);
        }
    }
}
