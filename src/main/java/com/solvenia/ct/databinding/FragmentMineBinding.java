/*
 * Abstract binding for the profile screen that holds final references to fourteen views, set once
 * by the constructor, plus a mutable viewModel. Views arrive already cast by the subclass; the
 * viewModel arrives later through setVariable and is read by the subclass in executeBindings.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.MediumBoldTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.solvenia.ct.ui.mine.MineViewModel;

/**
 * FragmentMine 的基类 Binding，提供「我的」页面需要的视图引用与数据变量。
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public FragmentMineBinding(Object _bindingComponent, View _root,
            ConstraintLayout headerLayout, ConstraintLayout vipLayout, ImageView settingsIcon,
            ImageView avatarImage, LinearLayout loginLayout, LinearLayout llFeedback,
            LinearLayout vipEntryLayout, LinearLayout llOpenLockLyric,
            LinearLayout llUserAgreement, RecyclerView menuList, SwitchButton toggleSwitch,
            TextView loginPrompt, TextView userNameText, MediumBoldTextView vipTipsText) {
        // Four observable-field slots, indexed 0 to 3, one for each view model ObservableField
        // that the subclass registers: user name, VIP tips, login state and head image.
        super(_bindingComponent, _root, 4);
        this.headerLayout = headerLayout;
        this.vipLayout = vipLayout;
        this.settingsIcon = settingsIcon;
        this.avatarImage = avatarImage;
        this.loginLayout = loginLayout;
        this.llFeedback = llFeedback;
        this.vipEntryLayout = vipEntryLayout;
        this.llOpenLockLyric = llOpenLockLyric;
        this.llUserAgreement = llUserAgreement;
        this.menuList = menuList;
        this.toggleSwitch = toggleSwitch;
        this.loginPrompt = loginPrompt;
        this.userNameText = userNameText;
        this.vipTipsText = vipTipsText;
    }

    /**
     * Not final and may be null; FragmentMineBindingImpl assigns it in setVariable for variable id
     * 5 and treats null as empty text, hidden login and VIP entry layouts, and a shown login
     * prompt.
     */
    @Bindable
    public MineViewModel viewModel;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout vipLayout;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout vipEntryLayout;

    @NonNull
    public final LinearLayout llOpenLockLyric;

    @NonNull
    public final LinearLayout llUserAgreement;

    @NonNull
    public final RecyclerView menuList;

    /**
     * toggleSwitch is a SwitchButton from a third-party library; this binding sets neither its
     * state nor a listener.
     */
    @NonNull
    public final SwitchButton toggleSwitch;

    @NonNull
    public final TextView loginPrompt;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final MediumBoldTextView vipTipsText;
}
