/*
 * Builds the agreement dialog binding on top of DialogAgreementBinding: mapBindings scans the view
 * tree into ten slots, slot 0 found by layout tag and slots 1 to 9 by the ids listed, and the
 * constructor passes four text views to the base constructor. It then clears the root's layout
 * tag, registers the binding on the root and sets dirty bit 0x1. executeBindings only clears the
 * flags, so a rebind changes no view.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.ct.R;

public class DialogAgreementBindingImpl extends DialogAgreementBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.layout_private_agree, 3);
        sViewsWithIds.put(R.id.check_box, 4);
        sViewsWithIds.put(R.id.tv_private_agree, 5);
        sViewsWithIds.put(R.id.xpopup_divider, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.xpopup_divider_h, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }

    public DialogAgreementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DialogAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four text views go to the base constructor in its parameter order: tv_cancel (slot
        // 7), tv_confirm (slot 9), tv_content (slot 2) and tv_private_agree (slot 5).
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // The check box, its row, the title and both dividers are cast but kept in no field; the
        // casts still fail at construction if the layout changes one of their types.
        CheckBox unboundCheckBox = (CheckBox) bindings[4];
        LinearLayout unboundLayout = (LinearLayout) bindings[3];
        TextView unboundText = (TextView) bindings[1];
        View unboundDivider = (View) bindings[6];
        View unboundDivider2 = (View) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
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
