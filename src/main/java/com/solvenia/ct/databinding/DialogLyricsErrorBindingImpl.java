/*
 * Binds the lyrics-error dialog layout to typed views; it has no variables and sets no values on
 * views. The static table gives three view ids slots 1 to 3, and the public constructor has
 * mapBindings fill a four-slot array with the root in slot 0. The private constructor passes slots
 * 2 and 3 to the base class, checks the type of slot 1, clears the root's tag and attaches the
 * binding to the root. invalidateAll sets the dirty flag and schedules a rebind, and
 * executeBindings only clears that flag.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.ct.R;

public class DialogLyricsErrorBindingImpl extends DialogLyricsErrorBinding {

    /**
     * mapBindings looks up each id here to find its slot, so the count of 4 passed in the public
     * constructor must stay above the highest slot, 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tvLyricsError, 2);
        sViewsWithIds.put(R.id.tvLyricsNoSync, 3);
    }

    public DialogLyricsErrorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogLyricsErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // checked cast only; this view is not kept as a field
        TextView headerText = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Only clears the flag, which makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
