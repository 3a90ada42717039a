/*
 * Binds the web page screen by locating five views, the LinearLayout root and four children by id,
 * and passing the four children to FragmentWebBinding. It binds no values: invalidateAll sets one
 * dirty bit and requests a rebind, and executeBindings only clears the flags.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.frame.widget.NestedScrollWebView;
import com.solvenia.ct.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id names differ from field names: btn_back feeds backButton, progressBar loadingBar,
        // web_view webView and error errorLayout.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.error, 4);
    }

    /**
     * Starts with all bits set, so bindings count as pending until the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentWebBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // errorLayout, slot 4, is the second argument, ahead of slots 2 and 3; each cast must
        // match its slot in the table.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (RelativeLayout) bindings[4],
                (ProgressBar) bindings[2],
                (NestedScrollWebView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated, so clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
