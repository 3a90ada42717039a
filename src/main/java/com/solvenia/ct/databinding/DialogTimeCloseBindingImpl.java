/*
 * Binds a layout with five ids and a ConstraintLayout root. mapBindings fills a six-slot array,
 * three views go to the base fields, and the views at slots 1 and 5 are only cast. A dirty flag is
 * the only state: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenia.ct.R;

public class DialogTimeCloseBindingImpl extends DialogTimeCloseBinding  {


    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.inputText, 2);
        sViewsWithIds.put(R.id.titleText2, 3);
        sViewsWithIds.put(R.id.titleText3, 4);
        sViewsWithIds.put(R.id.cbMonth, 5);
    }

    public DialogTimeCloseBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogTimeCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText is slot 3 (id titleText2), subtitleText is slot 4 (id titleText3) and
        // inputText is slot 2; slot 1 (id tvTitle) has no base field.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // type checks of views that have ids but no fields in the base class
        android.widget.ImageView imageView = (android.widget.ImageView) bindings[5];
        com.common.frame.widget.MediumBoldTextView title = (com.common.frame.widget.MediumBoldTextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and queues the first rebind.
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
            // Any id is accepted, and nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
