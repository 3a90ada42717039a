/*
 * Builds the song-info edit dialog binding: mapBindings scans the view tree into nine slots, slot
 * 0 by layout tag and slots 1 to 8 by id, and four of those become the base fields. Rebinding does
 * no view work. invalidateAll sets dirty bit 0x1 and requests a rebind, executeBindings clears the
 * flags under the object lock, and hasPendingBindings is true only until that pass runs.
 * setVariable accepts every id without storing a value.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.common.frame.widget.MediumBoldTextView;
import com.solvenia.ct.R;

public class DialogEditSongInfoBindingImpl extends DialogEditSongInfoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tvSongNameTitle, 2);
        sViewsWithIds.put(R.id.etSongName, 3);
        sViewsWithIds.put(R.id.tvSingerTitle, 4);
        sViewsWithIds.put(R.id.etSingerName, 5);
        sViewsWithIds.put(R.id.btn_left, 6);
        sViewsWithIds.put(R.id.btn_right, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
    }

    public DialogEditSongInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots are slot 0 plus the eight ids listed, the highest being 8 for ivClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogEditSongInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 feeds btnLeft, 7 feeds btnRight, 5 feeds etSingerName and 3 feeds etSongName.
        // The order follows the base constructor.
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            );
        // The close icon, both field titles and the dialog title are cast but kept in no field.
        // Unlike in the common edit dialog, ivClose is not exposed here, and each cast fails at
        // construction if its view's type changes.
        ImageView unboundImage = (ImageView) bindings[8];
        TextView unboundText = (TextView) bindings[4];
        TextView unboundText2 = (TextView) bindings[2];
        MediumBoldTextView unboundTitle = (MediumBoldTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
