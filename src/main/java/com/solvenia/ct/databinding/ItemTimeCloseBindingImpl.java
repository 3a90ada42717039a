/*
 * Binds a TimeCloseBean and a Boolean to a row with an icon and a title, giving each input its own
 * dirty bit: 0x1 for the bean, 0x2 for the flag and 0x4 for a full refresh. setVariable sets the
 * matching bit and requests a rebind. executeBindings snapshots and clears the bits under the
 * lock, then updates only the views whose inputs changed.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.ct.bean.TimeCloseBean;

public class ItemTimeCloseBindingImpl extends ItemTimeCloseBinding  {

    public ItemTimeCloseBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemTimeCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 of the three-slot array is the icon, slot 1 the title and slot 0 the root
        // ConstraintLayout.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which both view masks below include, so the next
                // pass refreshes the icon and the title.
                mDirtyFlags = 0x4L;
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
        // Id 2 sets the bean and id 1 the flag. Each sets only its own bit, so changing one input
        // does not rewrite the other view.
        if (2 == variableId) {
            this.mTimeClose = (TimeCloseBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mVisible = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimeCloseBean timeClose = mTimeClose;
        String timeCloseTitle = null;
        boolean visibleBoolean = false;
        Boolean visible = mVisible;

        // 0x7 is the union of all three bits. Within it, 0x5 (bean or full) gates the title and
        // 0x6 (flag or full) gates the visibility. For example, after only setVariable(1, true)
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the title view is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                    // A null bean leaves the title null, and that null is still written to the
                    // view.
                    if (timeClose != null) {
                        // read timeClose.title
                        timeCloseTitle = timeClose.getTitle();
                    }
            }
            // safeUnbox turns a null Boolean into false, so an unset flag passes false to the icon
            // adapter.
            if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(visible)
                visibleBoolean = ViewDataBinding.safeUnbox(visible);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.visible(this.iconView, visibleBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, timeCloseTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeClose
        flag 1 (0x2L): visible
        flag 2 (0x4L): null
    flag mapping end*/
}
