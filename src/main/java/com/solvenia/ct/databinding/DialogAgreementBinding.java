/*
 * Exposes the agreement dialog's views as public final fields that the dialog code reads directly;
 * the constructor sets each one once, and the abstract class is only built through a subclass.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The agreement dialog: its text, the privacy line and the agree/disagree buttons. The 0 passed to
 * the base constructor means no observable fields are tracked.
 */
public abstract class DialogAgreementBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView disagreeButton;
    @NonNull
    public final android.widget.TextView agreeButton;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView privacyText;

    /**
     * All four arguments are TextViews, so the order alone decides which view lands in which
     * field.
     */
    public DialogAgreementBinding(Object _bindingComponent, View _root
        , android.widget.TextView disagreeButton
        , android.widget.TextView agreeButton
        , android.widget.TextView contentText
        , android.widget.TextView privacyText
    ) {
        super(_bindingComponent, _root, 0);
        this.disagreeButton = disagreeButton;
        this.agreeButton = agreeButton;
        this.contentText = contentText;
        this.privacyText = privacyText;
    }
}
