/*
 * Stores the dialog's four views in final fields assigned once by the constructor, in the argument
 * order the subclass's super call uses. The super call passes 0 observed local fields, so no
 * observable data is watched.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the cancel and confirm buttons and the two edit fields of this dialog.
 */
public abstract class DialogEditSongInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnLeft;
  @NonNull
  public final TextView btnRight;
  @NonNull
  public final EditText etSingerName;
  @NonNull
  public final EditText etSongName;
  public DialogEditSongInfoBinding(Object _bindingComponent, View _root,
      TextView btnLeft, TextView btnRight, EditText etSingerName, EditText etSongName) {
    super(_bindingComponent, _root, 0);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etSingerName = etSingerName;
    this.etSongName = etSongName;
  }
}
