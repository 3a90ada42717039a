/*
 * Parcelable lyrics text plus a Long offset, defaulting to empty and zero.
 */
package com.solvenia.ct.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LyricsBean(var lyrics: String = "", var offset: Long = 0) : Parcelable
