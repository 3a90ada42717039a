/*
 * Two-way binds the login form to a LoginViewModel. The view model's isChecked, code and phone
 * observable fields drive the check box and the two EditTexts, and three InverseBindingListeners
 * write user edits back into those same fields. setVariable stores the view model and sets flag 3,
 * and onFieldChange sets flags 0 to 2 when a registered field reports a change. executeBindings
 * takes the flags and clears them under the lock, re-reads and re-registers only the dirty fields,
 * and then pushes their values to the views. The listeners are attached only in a pass where flag
 * 4 is set, which is what invalidateAll does.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvenia.ct.R;
import com.solvenia.ct.ui.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 (the check box and the two inputs) and the root have no entry here. They
        // carry binding expressions, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.tvGetCode, 5);
        sViewsWithIds.put(R.id.llAgreement, 6);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 7);
        sViewsWithIds.put(R.id.tvUserAgreement, 8);
        sViewsWithIds.put(R.id.tvLogin, 9);
        sViewsWithIds.put(R.id.tvThirdParty, 10);
        sViewsWithIds.put(R.id.ivWechat, 11);
        sViewsWithIds.put(R.id.ivQQ, 12);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the check box state changes. It copies the new state into
        // viewModel.isChecked() and does nothing when the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.isChecked()
            boolean checked = checkBox.isChecked();
            // The view model is read when the callback fires, so a later setVariable takes effect
            // without the listener being attached again.
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                ObservableField<Boolean> isChecked = viewModel.isChecked();
                boolean isCheckedNotNull = (isChecked) != (null);
                if (isCheckedNotNull) {
                    // If the value differs, ObservableField.set notifies the registration under
                    // local id 0. onFieldChange then sets flag 0, and the next pass writes the
                    // value back to the check box.
                    isChecked.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener codeListener = new InverseBindingListener() {
        // Fires on each change to codeEditText's text. getTextString turns the editor content into
        // a String, which is stored in viewModel.getCode(), skipped when the view model or field
        // is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getCode()
            String codeText = TextViewBindingAdapter.getTextString(codeEditText);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                ObservableField<String> code = viewModel.getCode();
                boolean codeNotNull = (code) != (null);
                if (codeNotNull) {
                    code.set(codeText);
                }
            }
        }
    };
    /**
     * Same pattern for phoneEditText: the text goes into viewModel.getPhone() when both the view
     * model and the field exist.
     */
    public final InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone()
            String phoneText = TextViewBindingAdapter.getTextString(phoneEditText);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                ObservableField<String> phone = viewModel.getPhone();
                boolean phoneNotNull = (phone) != (null);
                if (phoneNotNull) {
                    phone.set(phoneText);
                }
            }
        }
    };

    /**
     * 13 slots: slot 0 is the root, slots 1 to 3 are the bound inputs, and slots 4 to 12 come from
     * sViewsWithIds.
     */
    public ActivityLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. For example,
        // tvGetCode (slot 5) comes before tvLogin (slot 9), and ivQQ (slot 12) comes before
        // ivWechat (slot 11).
        super(bindingComponent, root
            , (CheckBox) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // mapped views that are not kept as binding fields
        ImageView imageView = (ImageView) bindings[4];
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        TextView textView = (TextView) bindings[10];
        // The bound views and the root get their tags cleared here. bindings[0] is the root, so
        // its tag must be cleared before setRootTag writes one.
        this.checkBox.setTag(null);
        this.codeEditText.setTag(null);
        this.phoneEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer leaves all bits set, and this call narrows them to flag 4 alone.
        // That is still enough for the first pass to read all three fields and attach the
        // listeners.
        invalidateAll();
    }

    /**
     * Sets only flag 4 (0x10). Because 0x10 is part of every mask in executeBindings (0x1f, 0x19,
     * 0x1a, 0x1c), this forces a full re-read, re-registration and listener attach.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 5 is the id of the view model variable
        if (5 == variableId) {
            this.viewModel = (LoginViewModel) variable;
            synchronized(this) {
                // Flag 3 (0x8) is part of 0x19, 0x1a and 0x1c, so a new view model re-reads all
                // three fields. It is not part of 0x10, so the listeners are not attached again.
                mDirtyFlags |= 0x8L;
            }
            // Reports the changed view model to any observer of this binding, then schedules a
            // rebind.
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ObservableField isCheckedField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableField codeField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                ObservableField phoneField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared inside one lock. A change that arrives during the rest of
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String codeGet = null;
        String phoneGet = null;
        ObservableField<String> code = null;
        LoginViewModel viewModel = this.viewModel;
        ObservableField<String> phone = null;
        ObservableField<Boolean> isChecked = null;
        // Stays false when the view model or the field is null, so the check box is then shown
        // unchecked.
        boolean isCheckedGet = false;

        // 0x1f covers all five flags, so any pending flag enters the read block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Worked mask: 0x19 = 0x10 | 0x8 | 0x1. isChecked is re-read after invalidateAll, a
            // new view model or its own change, but not after a code or phone change.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChecked()
                        isChecked = viewModel.isChecked();
                    }
                    // Registers the current field under local id 0, replacing the earlier one.
                    // Passing null drops the registration, so only the field now in use is
                    // observed.
                    updateRegistration(0, isChecked);

                    // safeUnbox turns a null Boolean into false.
                    if (isChecked != null) {
                        // read viewModel.isChecked().get()
                        isCheckedGet = ViewDataBinding.safeUnbox(isChecked.get());
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, so code is re-read after invalidateAll, a new view model or
            // its own change.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCode()
                        code = viewModel.getCode();
                    }
                    // Registers the code field under local id 1, which is the case onFieldChange
                    // maps to flag 1.
                    updateRegistration(1, code);

                    if (code != null) {
                        // read viewModel.getCode().get()
                        codeGet = code.get();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4, the same rule for phone with flag 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        phone = viewModel.getPhone();
                    }
                    // Registers the phone field under local id 2, which is the case onFieldChange
                    // maps to flag 2.
                    updateRegistration(2, phone);

                    if (phone != null) {
                        // read viewModel.getPhone().get()
                        phoneGet = phone.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same mask as the read above, so the check box is set only when isCheckedGet
            // was just computed in this pass.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckedGet);
        }
        // Listeners are attached only in a pass where flag 4 is set, which invalidateAll does.
        // Field changes and setVariable do not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            // Only the last hook, the inverse listener, is given. The before, on and after text
            // hooks are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, codeListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // codeGet is null when the view model or field is missing, and that null is passed on
            // to setText.
            TextViewBindingAdapter.setText(this.codeEditText, codeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, phoneGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isChecked()
        flag 1 (0x2L): viewModel.getCode()
        flag 2 (0x4L): viewModel.getPhone()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
