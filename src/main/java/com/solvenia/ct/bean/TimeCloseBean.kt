/*
 * Parcelable timed-close option holding a display title and a time value.
 */
package com.solvenia.ct.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeCloseBean(
    var title: String = "不开启",
    var time: Int = 0
) : Parcelable
