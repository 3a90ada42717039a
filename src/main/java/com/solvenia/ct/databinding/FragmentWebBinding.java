/*
 * Abstract binding for the web page screen that holds final references to a back button, an error
 * layout, a progress bar and a NestedScrollWebView, each set once by the constructor.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.NestedScrollWebView;

/**
 * FragmentWeb 的基类 Binding，负责持有 WebView 与错误布局等核心视图。
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
    public FragmentWebBinding(Object _bindingComponent, View _root,
            ImageView backButton, RelativeLayout errorLayout, ProgressBar loadingBar,
            NestedScrollWebView webView) {
        // Zero observable-field slots; nothing here is bound to observable data.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.errorLayout = errorLayout;
        this.loadingBar = loadingBar;
        this.webView = webView;
    }

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final NestedScrollWebView webView;
}
