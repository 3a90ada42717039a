/*
 * Shows a FunctionItem's icon and title in a horizontal row. Setting the item ORs in bit 0x1, and
 * a full invalidation writes bit 0x2. Either one requests a rebind, after which executeBindings
 * clears the bits under the lock and writes both views. A null item yields a null title and icon
 * id 0, and both are still passed on to the views.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.ct.bean.FunctionItem;

public class ItemVipFunctionBindingImpl extends ItemVipFunctionBinding  {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public ItemVipFunctionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The three-slot array comes from binding tags alone, with no id map: slot 0 is the root,
        // slot 1 the icon and slot 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemVipFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Without this call the views would stay empty until an item was set, since the flags
        // start at all ones and nothing would request a pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than merges, so after this only the full-refresh bit is
                // pending.
                mDirtyFlags = 0x2L;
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
        // Only id 2 is stored. Other ids return false, letting the caller know the variable does
        // not belong to this layout.
        if (2 == variableId) {
            this.mItem = (FunctionItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock, before any view work, keeps a concurrent setVariable from
            // having its bit wiped after it was set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        FunctionItem item = mItem;
        int itemIconId = 0;
        int iconResId = 0;

        // Either bit in 0x3 triggers both reads. For example, after invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 is nonzero, so an unset item still produces title null and icon 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.iconId
                    itemIconId = item.getIconId();
                }
                // read (item.iconId)
                iconResId = (itemIconId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.loadResImg(this.iconView, iconResId);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
