/*
 * Binds the new-user dialog layout and applies one setting to a single text view. mapBindings
 * fills six slots: the root, tvTips1 found by tag in slot 1, and four views found by id. The field
 * names do not follow the ids: avatarImage gets ivClose from slot 5, titleText gets tvButton2 from
 * slot 3 and actionText gets tvTips2 from slot 4, while tvButton1 in slot 2 is only type-checked.
 * After an invalidation, executeBindings calls BindingAdapterKt.setYouSheHeiText on tvTips1 with
 * true.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.ct.R;

public class DialogNewUserBindingImpl extends DialogNewUserBinding {

    /**
     * A new entry needs an unused slot number, and the count of 6 in the public constructor must
     * grow to cover it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvButton1, 2);
        sViewsWithIds.put(R.id.tvButton2, 3);
        sViewsWithIds.put(R.id.tvTips2, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }

    public DialogNewUserBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root, tvTips1 in slot 1, and the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogNewUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , bindingComponent
            );
        // checked cast only; this view is not kept as a field
        TextView extraText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // tvTips1 is the tag-located slot 1; its tag is cleared like the root's.
        this.tvTips1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Copying and clearing the flags together under the lock means an invalidateAll from
        // another thread during the adapter call sets bit 0 again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Within this class, bit 0 comes from the all-ones start value or from invalidateAll. So
        // tvTips1 is updated on the first pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setYouSheHeiText(this.tvTips1, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
