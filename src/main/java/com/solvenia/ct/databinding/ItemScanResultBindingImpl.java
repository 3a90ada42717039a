/*
 * Binds a ConstraintLayout row with two images and two texts, all found by view id, and passes
 * three of them to the base class. The row declares no variables. setVariable returns true for any
 * id and stores nothing. executeBindings only clears the flag set by invalidateAll, so this
 * binding writes no content into the views.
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
import androidx.databinding.ViewDataBinding;
import com.solvenia.ct.R;

public class ItemScanResultBindingImpl extends ItemScanResultBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 1 is used. invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags;

    static {
        // These ids fill slots 1 to 4. The constructor casts slot 4 as the icon field and slots 2
        // and 3 as title and subtitle. Renumbering here without changing those casts would hand
        // the base class the wrong views.
        viewIdMap.put(R.id.ivIcon, 1);
        viewIdMap.put(R.id.tvName, 2);
        viewIdMap.put(R.id.tvPath, 3);
        viewIdMap.put(R.id.ivSelect, 4);
    }

    public ItemScanResultBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The array has 5 slots: the root in slot 0 plus the four mapped views.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private ItemScanResultBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        ImageView imageView = (ImageView) bindings[1];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets bit 1 and requests the first pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
