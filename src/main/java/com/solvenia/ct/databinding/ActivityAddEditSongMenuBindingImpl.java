/*
 * Concrete binding for the add/edit song menu layout. A static map from view id to slot drives
 * mapBindings, which fills an array of views, and the private constructor casts that array into
 * the base-class fields. One long of dirty flags, read and written under the instance lock, tracks
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it. No variables are bound, so a rebind only clears the flag.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;
import com.solvenia.ct.R;

public class ActivityAddEditSongMenuBindingImpl extends ActivityAddEditSongMenuBinding {
    /**
     * Starts with all bits set, so a bind is pending from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        // Ids map to slots 1 to 5; slot 0 is the root LinearLayout, which the constructor reads
        // directly.
        viewIdIndexMap.put(R.id.ivArrows, 1);
        viewIdIndexMap.put(R.id.ivCover, 2);
        viewIdIndexMap.put(R.id.etName, 3);
        viewIdIndexMap.put(R.id.etDesc, 4);
        viewIdIndexMap.put(R.id.tvSave, 5);
    }

    public ActivityAddEditSongMenuBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Asks for 6 slots, the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    private ActivityAddEditSongMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: slot 4 becomes etDesc and slot 3 becomes
        // etName.
        super(bindingComponent, root, (EditText) bindings[4], (EditText) bindings[3], (ImageView) bindings[1], (CornerImageView) bindings[2], (TextView) bindings[5]);
        final LinearLayout rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        rootLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set, though nothing is stored.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there are no binding expressions to evaluate.
            this.dirtyFlags = 0L;
        }
    }
}
