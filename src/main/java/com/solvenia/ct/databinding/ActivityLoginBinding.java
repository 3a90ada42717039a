/*
 * Holds the login screen's nine views and its view model. The views are final and fixed by the
 * constructor, and viewModel is the only field that changes after construction. The class is
 * abstract and leaves ViewDataBinding's binding work to a subclass.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.solvenia.ct.ui.login.LoginViewModel;

/**
 * The login form: phone and code boxes and the agreement checkbox, bound two ways to the view
 * model's fields (three observable fields), plus the buttons and links.
 */
public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {
    /** Set through setVariable (BR.viewModel, 5), which marks the bindings dirty. */
    @Bindable
    public LoginViewModel viewModel;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.EditText codeEditText;
    @NonNull
    public final android.widget.EditText phoneEditText;
    /**
     * The two sign-in icons are plain ImageViews.
     */
    @NonNull
    public final android.widget.ImageView ivQQ;
    @NonNull
    public final android.widget.ImageView ivWechat;
    @NonNull
    public final android.widget.TextView tvGetCode;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvPrivacyPolicy;
    @NonNull
    public final android.widget.TextView tvUserAgreement;

    /**
     * Positional arguments in field order: codeEditText comes before phoneEditText and the four
     * TextViews sit together at the end, so swapping two of one type compiles but binds the wrong
     * view. viewModel is not a parameter, and the constructor leaves it null.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root
        , android.widget.CheckBox checkBox
        , android.widget.EditText codeEditText
        , android.widget.EditText phoneEditText
        , android.widget.ImageView ivQQ
        , android.widget.ImageView ivWechat
        , android.widget.TextView tvGetCode
        , android.widget.TextView tvLogin
        , android.widget.TextView tvPrivacyPolicy
        , android.widget.TextView tvUserAgreement
    ) {
        super(_bindingComponent, _root, 3);
        this.checkBox = checkBox;
        this.codeEditText = codeEditText;
        this.phoneEditText = phoneEditText;
        this.ivQQ = ivQQ;
        this.ivWechat = ivWechat;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserAgreement = tvUserAgreement;
    }
}
