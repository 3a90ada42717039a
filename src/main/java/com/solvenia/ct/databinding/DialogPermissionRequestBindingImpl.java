/*
 * Binds the permission request dialog layout and applies one fixed setting. mapBindings fills
 * three slots: the root, messageText found by its tag, and tvContent found by id. The private
 * constructor clears the tags it used, attaches the binding to the root and invalidates. The first
 * executeBindings after an invalidation passes true to BindingAdapterKt.setFakeBoldText for
 * messageText; otherwise a pass only clears the dirty flag.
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
import com.solvenia.ct.R;

public class DialogPermissionRequestBindingImpl extends DialogPermissionRequestBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 is mapped by id. Slot 1, messageText, is placed by its tag, and slot 0 is the
        // root, giving 3 slots.
        sViewsWithIds.put(R.id.tvContent, 2);
    }

    public DialogPermissionRequestBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogPermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mapBindings has already found messageText through this tag, so the tag is reset to null
        // here.
        this.messageText.setTag(null);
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

    /**
     * Reports any variable id as set and keeps nothing, because this binding has no variable
     * fields.
     */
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 comes from invalidateAll, which the constructor calls, so the setting is applied
        // on the first binding pass.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setFakeBoldText(this.messageText, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
