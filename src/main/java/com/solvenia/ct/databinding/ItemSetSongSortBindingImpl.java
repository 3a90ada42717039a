/*
 * Binds a LinearLayout row with a title TextView and an ImageView. Both are found by binding tag,
 * because no id map is passed. setVariable stores the title under id 2 or the selected flag under
 * id 1, setting bit 1 or bit 2, and invalidateAll sets bit 4. executeBindings then writes the
 * title and applies isSelect to the icon for the bits that are set.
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

public class ItemSetSongSortBindingImpl extends ItemSetSongSortBinding {
    /**
     * Bit 1 means the title changed, bit 2 means selected changed, and bit 4 means a full rebind.
     */
    public long mDirtyFlags;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public ItemSetSongSortBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // viewIdMap is null, so slots 1 and 2 are filled only from binding tags. That is why the
        // view fields live in this class and not the base.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private ItemSetSongSortBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 1 is the title and slot 2 the icon. Each tag is cleared after the view is stored.
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean safeUnbox;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.mTitle;
        Boolean bool = this.mSelected;
        // Mask 5 covers bits 1 and 4. If only selected changed, the flags are 2, and 2 & 5 = 0, so
        // the title is left alone.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        // Mask 6 covers bits 2 and 4. safeUnbox turns a null Boolean into false, so isSelect never
        // receives null.
        if ((dirtyFlags & 6) != 0) {
            safeUnbox = ViewDataBinding.safeUnbox(bool);
        } else {
            // Unused in this case, because the next check fails as well.
            safeUnbox = false;
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapterKt.isSelect(this.iconView, safeUnbox);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the title and id 1 the selected flag. Any other id returns false. Each branch
        // sets its own bit, notifies listeners with the same id and requests a rebind.
        if (2 == variableId) {
            this.mTitle = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else if (1 != variableId) {
            return false;
        } else {
            // A non-null value that is not a Boolean fails this cast. Null is allowed and later
            // unboxed to false.
            this.mSelected = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        return true;
    }
}
