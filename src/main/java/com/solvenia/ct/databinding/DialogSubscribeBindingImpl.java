/*
 * Binds the subscribe dialog layout, which carries thirteen ids. mapBindings fills a fourteen-slot
 * array with the root at slot 0. Seven slots go to the base class and the other six are only cast,
 * so each of slots 1 to 13 is used exactly once. No variables exist, so the only state is a dirty
 * flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenia.ct.R;

public class DialogSubscribeBindingImpl extends DialogSubscribeBinding  {


    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvenia.ct.R.id.title, 1);
        sViewsWithIds.put(com.solvenia.ct.R.id.cbMonth, 2);
        // The bare R here is the imported library class, so this id comes from it. Every other id
        // names com.solvenia.ct.R.
        sViewsWithIds.put(R.id.line, 3);
        // Slots run from 1 to 13 without gaps, so a new id takes slot 14 and needs the mapBindings
        // count raised to 15.
        sViewsWithIds.put(com.solvenia.ct.R.id.r1, 4);
        sViewsWithIds.put(com.solvenia.ct.R.id.llPrice1, 5);
        sViewsWithIds.put(com.solvenia.ct.R.id.tvPrice1, 6);
        sViewsWithIds.put(com.solvenia.ct.R.id.r2, 7);
        sViewsWithIds.put(com.solvenia.ct.R.id.llTime1, 8);
        sViewsWithIds.put(com.solvenia.ct.R.id.tvTime1, 9);
        sViewsWithIds.put(com.solvenia.ct.R.id.r3, 10);
        sViewsWithIds.put(com.solvenia.ct.R.id.llPrice2, 11);
        sViewsWithIds.put(com.solvenia.ct.R.id.tvPrice2, 12);
        sViewsWithIds.put(com.solvenia.ct.R.id.llTime2, 13);
    }

    public DialogSubscribeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 14 is the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 13, 5, 9, 6, 11, 12 to match the base constructor's parameter
        // order; slots 1, 3, 4, 7, 8 and 10 have no base field.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // type checks of views that have ids but no fields in the base class
        android.widget.ImageView imageView1 = (android.widget.ImageView) bindings[4];
        android.widget.ImageView imageView2 = (android.widget.ImageView) bindings[7];
        android.widget.ImageView imageView3 = (android.widget.ImageView) bindings[8];
        android.widget.ImageView imageView4 = (android.widget.ImageView) bindings[10];
        // This is cast to plain View, so the check passes for any view type at slot 3.
        View line = (View) bindings[3];
        com.common.frame.widget.MediumBoldTextView title = (com.common.frame.widget.MediumBoldTextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be found from the view.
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
            // Any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that hasPendingBindings takes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
