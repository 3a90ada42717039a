package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Field names need not match view ids; for example, tvExperienceTips holds the view with id textView2.
 */
public abstract class FragmentLinkVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EditText linkEditText;

  @NonNull
  public final TextView tvExperienceTips;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public FragmentLinkVideoBinding(Object _bindingComponent, View _root, EditText linkEditText,
      TextView tvExperienceTips, TextView textView2, TextView textView3) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.linkEditText = linkEditText;
    this.tvExperienceTips = tvExperienceTips;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
