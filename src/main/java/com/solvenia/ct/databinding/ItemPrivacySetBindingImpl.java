/*
 * Binds a ConstraintLayout item whose TextView shows the bindable text. setVariable stores the
 * string for variable id 4, sets bit 1, notifies listeners and requests a rebind. invalidateAll
 * sets bit 2 instead. Either way executeBindings later copies the string into the TextView.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvenia.ct.R;

public class ItemPrivacySetBindingImpl extends ItemPrivacySetBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 means the text changed and bit 2 means a full rebind. A mask of 3 tests for either.
     */
    public long mDirtyFlags;

    static {
        // Only the divider line is found by id. The TextView in slot 1 has no entry here, so
        // mapBindings finds it by its binding tag.
        viewIdMap.put(R.id.line, 2);
    }

    public ItemPrivacySetBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private ItemPrivacySetBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[1]);
        View lineView = (View) bindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag used to locate the TextView, as is done for the root.
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String str;
        synchronized (this) {
            // The flags are read and reset together under the lock. A setVariable during this pass
            // then sets bits in the fresh value and triggers another pass, so the change is not
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        str = this.mText;
        // After setVariable the flags are 1, and 1 & 3 = 1. After invalidateAll they are 2, and 2
        // & 3 = 2. In both cases the text is written, including a null string.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, str);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 is the only one accepted. Any other id returns false and leaves state
        // unchanged.
        if (4 != variableId) {
            return false;
        }
        // A non-null value that is not a String fails this cast.
        this.mText = (String) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
        return true;
    }
}
