package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the two choices of this dialog: wrong lyrics and lyrics out of sync.
 */
public abstract class DialogLyricsErrorBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvLyricsError;
  @NonNull
  public final TextView tvLyricsNoSync;
  public DialogLyricsErrorBinding(Object _bindingComponent, View _root,
      TextView tvLyricsError, TextView tvLyricsNoSync) {
    // Zero observed local fields, so only invalidateAll marks it dirty.
    super(_bindingComponent, _root, 0);
    this.tvLyricsError = tvLyricsError;
    this.tvLyricsNoSync = tvLyricsNoSync;
  }
}
