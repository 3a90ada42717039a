/*
 * Binds the reward tip dialog layout and applies one line setting. mapBindings fills six slots:
 * the root, rewardText found by tag in slot 1, and four views found by id, of which slot 4
 * (iv_sound) is only type-checked. The base gets slots 1, 5, 3 and 2, so titleText holds btn_watch
 * and buttonText holds tv_title. Each executeBindings with bit 0 set calls
 * BindingAdapterKt.setLineType on rewardText with 1.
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
import com.common.frame.widget.MediumBoldTextView;
import com.solvenia.ct.R;

public class DialogRewardTipBindingImpl extends DialogRewardTipBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.iv_sound, 4);
        sViewsWithIds.put(R.id.btn_watch, 5);
    }

    public DialogRewardTipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogRewardTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MediumBoldTextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // checked cast only; this view is not kept as a field
        ImageView extraImage = (ImageView) bindings[4];
        // mapBindings found rewardText through this tag; the tag is reset here, before the root's
        // tag.
        this.rewardText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // The flags are copied and reset under the lock, so a concurrent invalidateAll is either
        // seen in this pass or left for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The same value 1 is passed each time bit 0 is set; nothing else in this binding
            // changes it.
            BindingAdapterKt.setLineType(this.rewardText, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
