/*
 * Concrete binding for the guide screen. mapBindings fills four slots, and the constructor hands
 * the banner pager and two TextViews to the base class. A dirty-flag long, read and written under
 * the instance lock, gates one binding step: when bit 0 is set, executeBindings gives tvSkip a
 * status-bar top margin and a gradient background. invalidateAll sets the bit and requests a
 * rebind.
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

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.ct.R;
import com.zhpan.bannerview.BannerViewPager;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {
    /**
     * Starts with all bits set, so the first executeBindings finds bit 0 and styles tvSkip.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        // The banner id fills slot 2 and btn_next fills slot 3. Slot 1 has no id entry, and slot 0
        // is the root ConstraintLayout.
        viewIdIndexMap.put(R.id.banner, 2);
        viewIdIndexMap.put(R.id.btn_next, 3);
    }

    public ActivityGuideBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 slots cover the root, the unmapped slot 1 and the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }

    private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes btnNext and slot 1 tvSkip, so the view without an id entry
        // is the one styled in executeBindings.
        super(bindingComponent, root, (BannerViewPager) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // tvSkip's tag is cleared because executeBindings writes to it.
        super.tvSkip.setTag(null);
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
        // Reports any variable id as set without storing it.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never schedules a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting inside the lock keeps an invalidateAll that arrives mid-bind from
        // being lost, because it sets bit 0 again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Runs on the first bind and after every invalidateAll, which both leave bit 0 set.
        if ((dirtyFlags & 1L) != 0L) {
            BindingAdapterKt.setStatusBarMarginTop(super.tvSkip, true);
            // Applies the gradient background with the shown arguments, passing the second string
            // as null.
            BindingAdapterKt.createGradientDrawable(super.tvSkip, 20.0f, "#FFFFFFFF", (String) null, 0.0f);
        }
    }
}
