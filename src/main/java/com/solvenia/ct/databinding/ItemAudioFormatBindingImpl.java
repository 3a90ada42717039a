/*
 * Drives one text view from an AudioTypeBean's title and a selected flag, and gives it a fixed
 * background. setVariable stores a value, ORs in its dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then redoes only the steps whose bits
 * are set. invalidateAll sets the 0x4 bit, which every mask includes, so it forces all three
 * steps.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.ct.bean.AudioTypeBean;

public class ItemAudioFormatBindingImpl extends ItemAudioFormatBinding {

    // views
    @NonNull
    public final TextView mboundView1;

    public ItemAudioFormatBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With no id map, the two slots come from the layout's binding tags: the root at 0 and the
        // text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemAudioFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // initialize components
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This one bit is enough because 0x4 is part of every mask in executeBindings, so
                // the title, the selection and the background are all redone.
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

    // variable id 2 is the audio type, 1 the selected state
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mAudioType = (AudioTypeBean) variable;
            synchronized(this) {
                // OR keeps bits already pending, so setting both variables before one pass updates
                // both.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mSelected = (Boolean) variable;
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
            // Copy, then zero, under the lock, so a setVariable during the pass sets fresh bits
            // for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioTypeBean audioType = mAudioType;
        Boolean selected = mSelected;
        String audioTypeTitle = null;
        boolean selectedSafeUnbox = false;

        // Mask 0x5 is audio type or fixed. After setVariable(2, bean) alone the flags are 0x1, and
        // 0x1 & 0x5 = 0x1, so the title is read; it stays null when the bean is null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (audioType != null) {
                    audioTypeTitle = audioType.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null Boolean into false.
                selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, audioTypeTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.isSelect(this.mboundView1, selectedSafeUnbox);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.createViewBg(this.mboundView1, "#55B881", "#00000000", (int)(10));
        }
    }
    // dirty flags: 0x1 audio type, 0x2 selected, 0x4 fixed bindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
