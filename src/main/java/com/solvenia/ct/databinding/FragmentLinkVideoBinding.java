/*
 * Abstract binding exposing an EditText and three TextViews as final, non-null fields, each set
 * once from the constructor's arguments in parameter order.
 */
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
  public final TextView textView3;

  @NonNull
  public final TextView textView;

  public FragmentLinkVideoBinding(Object _bindingComponent, View _root, EditText linkEditText,
      TextView tvExperienceTips, TextView textView3, TextView textView) {
    // 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.linkEditText = linkEditText;
    this.tvExperienceTips = tvExperienceTips;
    // Both fields share their names with the view ids textView3 and textView.
    this.textView3 = textView3;
    this.textView = textView;
  }
}
