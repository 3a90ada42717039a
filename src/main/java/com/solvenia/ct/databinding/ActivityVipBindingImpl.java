/*
 * Builds the VIP screen binding: mapBindings scans the view tree into fifteen slots, and the
 * private constructor casts ten of them into the base fields and checks the type of five more that
 * it keeps no field for. It then clears layout tags, registers the binding on the root and
 * requests a first rebind. From then on one dirty bit drives rebinding: invalidateAll sets 0x1,
 * and executeBindings takes and clears the flags under the object lock and, if 0x1 was set, makes
 * three fixed adapter calls on topImage, llWechatPay and primaryList. No variables or observable
 * fields are tracked.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.ct.R;

/**
 * Fifteen slots. Slots 0 to 3 are found by layout tag: scrollView, topImage, primaryList and
 * llWechatPay. Slots 4 to 14 are found by view id.
 */
public class ActivityVipBindingImpl extends ActivityVipBinding  {

    /**
     * The constructor takes backImage from the view with id ivSelect (slot 13) and secondaryList
     * from rvVip (slot 6), so changing an id here changes which base field that view feeds.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMemberRights, 4);
        sViewsWithIds.put(R.id.tvTips, 5);
        sViewsWithIds.put(R.id.rvVip, 6);
        sViewsWithIds.put(R.id.clPay, 7);
        sViewsWithIds.put(R.id.ivWechatPay, 8);
        sViewsWithIds.put(R.id.llAliPay, 9);
        sViewsWithIds.put(R.id.ivAliPay, 10);
        sViewsWithIds.put(R.id.tvOpen, 11);
        sViewsWithIds.put(R.id.llAgreement, 12);
        sViewsWithIds.put(R.id.ivSelect, 13);
        sViewsWithIds.put(R.id.tvPayAgree, 14);
    }

    public ActivityVipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[6]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            );
        // Slots 10, 8, 12, 4 and 5 are cast but kept in no field; each cast still throws
        // ClassCastException at construction if the layout changes that view's type.
        ImageView unboundImage = (ImageView) bindings[10];
        ImageView unboundImage2 = (ImageView) bindings[8];
        LinearLayout unboundLayout = (LinearLayout) bindings[12];
        TextView unboundText = (TextView) bindings[4];
        TextView unboundText2 = (TextView) bindings[5];
        // Only the four tag-found views get setTag(null), which clears the layout tag mapBindings
        // matched on; the id-found views are not touched here.
        this.topImage.setTag(null);
        this.llWechatPay.setTag(null);
        this.primaryList.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // This is called last, once topImage, llWechatPay and primaryList are set, because the
        // pass reads them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every argument below is a constant, so each pass where bit 0x1 is set repeats the same
        // three calls with the same values, and only invalidateAll sets that bit.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setStatusBarMarginTop(topImage, true);
            BindingAdapterKt.isSelect(llWechatPay, true);
            BindingAdapterKt.createGradientDrawable(primaryList, 15.0F, "#F4F6F9", null, 0.0F);
        }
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
