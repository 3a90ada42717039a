package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two labels and two edit fields of this dialog.
 */
public abstract class DialogEditSongInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameLabel;
  @NonNull
  public final TextView artistLabel;
  @NonNull
  public final EditText nameEdit;
  @NonNull
  public final EditText artistEdit;
  /**
   * Argument order must match the casts in DialogEditSongInfoBindingImpl.
   */
  public DialogEditSongInfoBinding(Object _bindingComponent, View _root,
      TextView nameLabel, TextView artistLabel, EditText nameEdit, EditText artistEdit) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.nameLabel = nameLabel;
    this.artistLabel = artistLabel;
    this.nameEdit = nameEdit;
    this.artistEdit = artistEdit;
  }
}
