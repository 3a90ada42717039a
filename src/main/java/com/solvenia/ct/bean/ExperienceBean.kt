/*
 * Parcelable record pairing a song and singer with a URL string.
 */
package com.solvenia.ct.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExperienceBean(
    var songName: String,
    var singerName: String,
    var experienceurl: String
) : Parcelable
