/*
 * Holds one search result's video, song and singer details, a Long total and a free flag.
 */
package com.solvenia.ct.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchBean (
    var cover :String,
    var videoUrl :String,
    var title :String,
    var duration  :String,
    var timesdesc :String,
    var songName :String,
    var singerName :String,
    var total : Long,
    var isFree :Boolean
) : Parcelable
