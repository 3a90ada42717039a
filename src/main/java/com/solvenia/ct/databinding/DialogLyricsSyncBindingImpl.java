/*
 * Connects the lyrics sync dialog layout to its typed view fields. Every view is found by id: the
 * static table gives ten ids slots 1 to 10, and mapBindings fills an eleven-slot array whose slot
 * 0 is the root. Seven slots go to the base constructor, and slots 1, 4 and 10 are only cast to
 * check their types. There are no variables or observed fields, so invalidateAll sets the dirty
 * flag and executeBindings clears it without touching any view.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.common.frame.widget.MediumBoldTextView;
import com.solvenia.ct.R;

public class DialogLyricsSyncBindingImpl extends DialogLyricsSyncBinding  {

    /**
     * The ids btn_left and btn_right reach the base fields btnLeft and btnRight through slots 8
     * and 9. Slot 10 is the highest, which is why the array count is 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.checkBoxFast, 2);
        sViewsWithIds.put(R.id.checkBoxSlow, 3);
        sViewsWithIds.put(R.id.tvSecondTitle, 4);
        sViewsWithIds.put(R.id.tvAdd, 5);
        sViewsWithIds.put(R.id.tvSeconds, 6);
        sViewsWithIds.put(R.id.tvMinus, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.btn_right, 9);
        sViewsWithIds.put(R.id.ivClose, 10);
    }

    public DialogLyricsSyncBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DialogLyricsSyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: tvSeconds is slot 6 and checkBoxFast is slot 2. Each
        // cast must match that slot's view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // checked casts only; these views are not kept as fields
        ImageView extraImage = (ImageView) bindings[10];
        TextView extraText = (TextView) bindings[4];
        // Slot 1 must be a MediumBoldTextView, not just any TextView, or this cast throws.
        MediumBoldTextView headerText = (MediumBoldTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after all casts, so a layout that does not match fails before any rebind is queued.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
