/*
 * Renders a PayBean into a price row with attribute, message, description, amount and name texts.
 * setPay stores the bean, sets bit 0x1 and requests a rebind. executeBindings then snapshots the
 * bits, reads the bean's fields and writes all five texts. The bean's apppay flag picks which
 * amount is shown, and only that field is read. Two extra bits that live only in the local copy of
 * the flags steer that read.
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

import com.common.frame.widget.MediumBoldTextView;
import com.common.frame.widget.NoPaddingTextView;
import com.solvenia.ct.R;
import com.solvenia.ct.bean.PayBean;

public class ItemVipBindingImpl extends ItemVipBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings locates these ids and puts them at slots 6 to 8 of the nine-slot array;
        // slots 1 to 5 hold the tagged text views.
        sViewsWithIds.put(R.id.clPrice, 6);
        sViewsWithIds.put(R.id.tvSign, 7);
        sViewsWithIds.put(R.id.tvZeroPurchase, 8);
    }

    public ItemVipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the view with id clPrice, becomes rootLayout. Slots 1 to 5 become name, amount,
        // message, attr and tvLimitTime, in that order.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (MediumBoldTextView) bindings[5]
            , (NoPaddingTextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.attrView.setTag(null);
        this.messageView.setTag(null);
        this.tvLimitTime.setTag(null);
        this.amountView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes every text even before a bean is
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            // Routes id 2 through setPay, so both entry points record the bean the same way; any
            // other id returns false.
            setPay((PayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPay(@Nullable PayBean Pay) {
        // The field is written before the dirty bit, so the pass that the rebind request triggers
        // reads the new bean.
        this.mPay = Pay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        String payAttr = null;
        String payTrialAmount = null;
        String payName = null;
        PayBean pay = mPay;
        String payDescrib = null;
        String payAmount = null;
        boolean payApppay = false;
        String payMessage = null;

        // Bit 0x2 from invalidateAll also enters here, so a full refresh rereads the bean even if
        // setPay was never called.
        if ((dirtyFlags & 0x3L) != 0) {
                if (pay != null) {
                    // read pay.attr
                    payAttr = pay.getAttr();
                    // read pay.describ
                    payDescrib = pay.getDescrib();
                    // read pay.name
                    payName = pay.getName();
                    // read pay.apppay
                    payApppay = pay.getApppay();
                    // read pay.message
                    payMessage = pay.getMessage();
                }


                // Exactly one of 0x4 or 0x8 is added to the local flags, and never to mDirtyFlags,
                // so the choice lasts only for this pass.
                if((dirtyFlags & 0x3L) != 0) {
                    if(payApppay) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

            // A bean with apppay false gets 0x4 here and its money is read. A null bean also takes
            // this branch because apppay stays false, but nothing is read and the amount stays
            // null.
            if ((dirtyFlags & 0x4L) != 0) {

                    if (pay != null) {
                        // read pay.money
                        payAmount = pay.getMoney();
                    }
            }
            // With apppay true only trialAmount is read, and payAmount keeps its initial null.
            if ((dirtyFlags & 0x8L) != 0) {

                    if (pay != null) {
                        // read pay.trialAmount
                        payTrialAmount = pay.getTrialAmount();
                    }
            }

        // The chosen value overwrites payAmount. With apppay true the money was never read, so the
        // trial amount is what reaches amountView.
        if ((dirtyFlags & 0x3L) != 0) {

                // app payments show the trial amount, others the money
                payAmount = ((payApppay) ? payTrialAmount : payAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.attrView, payAttr);
            TextViewBindingAdapter.setText(this.messageView, payMessage);
            // tvLimitTime shows the bean's describ text.
            TextViewBindingAdapter.setText(this.tvLimitTime, payDescrib);
            TextViewBindingAdapter.setText(this.amountView, payAmount);
            TextViewBindingAdapter.setText(this.nameView, payName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pay
        flag 1 (0x2L): null
        flag 2 (0x4L): pay.apppay is false, read pay.money
        flag 3 (0x8L): pay.apppay is true, read pay.trialAmount
    flag mapping end*/
}
