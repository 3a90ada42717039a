/*
 * Binds the profile screen to a MineViewModel using six dirty bits. Bits 0x1 to 0x8 mark the user
 * name, VIP tips, login and head image fields and are set by onFieldChange. Bit 0x10 is set by
 * setVariable when the view model is replaced, and 0x20 by invalidateAll. executeBindings
 * snapshots and clears the bits, then re-reads and re-registers only the fields whose mask matches
 * before writing text, visibility and the avatar.
 */
package com.solvenia.ct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.MediumBoldTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.solvenia.ct.R;
import com.solvenia.ct.ui.mine.MineViewModel;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 16 map by id, and some ids differ from field names: clLogin feeds
        // headerLayout, clVip vipLayout, sbTogetherPlay toggleSwitch and recyclerView menuList.
        // Slots 1 to 7 have no entry because those views are found by binding tag.
        sViewsWithIds.put(R.id.clLogin, 8);
        sViewsWithIds.put(R.id.clVip, 9);
        sViewsWithIds.put(R.id.ivVip, 10);
        sViewsWithIds.put(R.id.ivVipArrows, 11);
        sViewsWithIds.put(R.id.sbTogetherPlay, 12);
        sViewsWithIds.put(R.id.llOpenLockLyric, 13);
        sViewsWithIds.put(R.id.llFeedback, 14);
        sViewsWithIds.put(R.id.llUserAgreement, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }

    /**
     * Starts as -1, all bits, which matches every mask in executeBindings; the constructor's
     * invalidateAll then lowers it to 0x20.
     */
    public long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seventeen slots: the root, seven tagged views and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[9],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[15],
                (RecyclerView) bindings[16],
                (SwitchButton) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (MediumBoldTextView) bindings[5]);
        // These seven views and the root were located by binding tags, which are cleared now that
        // the references are held.
        settingsIcon.setTag(null);
        avatarImage.setTag(null);
        loginLayout.setTag(null);
        vipEntryLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        loginPrompt.setTag(null);
        userNameText.setTag(null);
        vipTipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is enough for a full pass, because every mask in executeBindings includes
            // it; it is also the only bit that applies the status-bar margin.
            mDirtyFlags = 32L;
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
        boolean variableSet = true;
        // Id 5 is viewModel; any other id returns false so the caller knows the variable was not
        // taken. A non-null value that is not a MineViewModel throws ClassCastException at the
        // cast.
        if(5 == variableId) {
            this.viewModel = (MineViewModel) value;
            synchronized(this) {
                // 0x10 makes the next pass re-read all four fields from the new view model and
                // move their listeners to it.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 user name,
        // 1 VIP tips, 2 login, 3 head image.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVipTips((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLogin((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHeadImage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        // Field id 0 means the whole observable changed; other ids return false, and no dirty bit
        // is set for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipTips(ObservableField<String> ViewModelVipTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogin(ObservableField<Boolean> ViewModelLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadImage(ObservableField<String> ViewModelHeadImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together, so changes arriving during this pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = this.viewModel;
        String viewModelUserNameGet = null;
        String viewModelVipTipsGet = null;
        String viewModelHeadImageGet = null;
        boolean viewModelLoginGet = false;
        boolean viewModelLoginNot = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the user-name bit plus the view-model and invalidate bits; a lone 0x4 from a
            // login change, for example, fails this test, so the name is neither re-read nor
            // re-set.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelUserName = null;
                if (viewModel != null) {
                    viewModelUserName = viewModel.getUserName();
                }
                // Re-registering on every matching pass moves the slot-0 listener to the current
                // view model's field; with a null view model it gets null, and the previous field
                // stops being tracked.
                updateRegistration(0, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelVipTips = null;
                if (viewModel != null) {
                    viewModelVipTips = viewModel.getVipTips();
                }
                updateRegistration(1, viewModelVipTips);
                if (viewModelVipTips != null) {
                    viewModelVipTipsGet = viewModelVipTips.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> viewModelLogin = null;
                if (viewModel != null) {
                    viewModelLogin = viewModel.getLogin();
                }
                updateRegistration(2, viewModelLogin);
                // safeUnbox turns a missing field or a null value into false, so login defaults to
                // false and loginNot to true.
                viewModelLoginGet = ViewDataBinding.safeUnbox(viewModelLogin != null ? viewModelLogin.get() : null);
                viewModelLoginNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelLoginGet));
            }

            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelHeadImage = null;
                if (viewModel != null) {
                    viewModelHeadImage = viewModel.getHeadImage();
                }
                updateRegistration(3, viewModelHeadImage);
                if (viewModelHeadImage != null) {
                    viewModelHeadImageGet = viewModelHeadImage.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the 0x20 bit applies this, so it runs on invalidateAll passes and not on field
            // or view-model changes.
            BindingAdapterKt.setStatusBarMarginTop(this.settingsIcon, true);
        }
        // The placeholder is resolved from the view's context on each matching pass;
        // viewModelHeadImageGet may be null and is passed as is.
        if ((dirtyFlags & 0x38L) != 0) {
            // avatar with a placeholder drawable
            BindingAdapterKt.loadCircleImage(this.avatarImage, viewModelHeadImageGet,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_no_pic));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // loginLayout and vipEntryLayout follow login, and loginPrompt gets the opposite
            // boolean.
            BindingAdapterKt.visible(this.loginLayout, viewModelLoginGet);
            BindingAdapterKt.visible(this.vipEntryLayout, viewModelLoginGet);
            BindingAdapterKt.visible(this.loginPrompt, viewModelLoginNot);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.userNameText, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.vipTipsText, viewModelVipTipsGet);
        }
    }
}
