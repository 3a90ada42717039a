/*
 * Stores the four views of the add-to-song-list dialog in final fields, set once by the
 * constructor in the order the subclass passes them: songList from slot 5, the two buttons from
 * slots 3 and 4, and titleText from slot 1. The super call declares 0 observed local fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.MediumBoldTextView;
import com.common.frame.widget.TextImageView;

/**
 * Holds the list, the play-next and new-song-list buttons, and the title of this dialog.
 */
public abstract class DialogAddToSongMenuBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView songList;
  @NonNull
  public final TextImageView tvAddNextPlay;
  @NonNull
  public final TextImageView tvAddSongMenu;
  @NonNull
  public final MediumBoldTextView titleText;
  public DialogAddToSongMenuBinding(Object _bindingComponent, View _root,
      RecyclerView songList, TextImageView tvAddNextPlay, TextImageView tvAddSongMenu,
      MediumBoldTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.songList = songList;
    this.tvAddNextPlay = tvAddNextPlay;
    this.tvAddSongMenu = tvAddSongMenu;
    this.titleText = titleText;
  }
}
