/*
 * Stores one song as a Room table row that can also be passed between Android components as a
 * Parcelable, holding its metadata, lyrics state and playlist flags.
 */
package com.solvenia.ct.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A songId of 0 lets Room generate the key on insert, and timestamp defaults to the creation time
 * in epoch milliseconds.
 */
@Parcelize
@Entity(indices = [Index("songId")])
data class SongBean(
    var name: String,
    var author: String,
    var path: String,
    var duration: Long,
    var coverUrl: String = "",
    var timestamp: Long = System.currentTimeMillis(),
    var lyrics: String? = "",
    var lyricsOffset: Long = 0L,
    var isSearchedLyrics: Boolean = false,
    var isAgainSearchLyrics: Boolean = false,
    @PrimaryKey(autoGenerate = true) var songId: Int = 0,
    var position: Int = 0,
    var playPosition: Int = 0,
    var isInPlayList: Boolean = false,
    var isTop: Boolean = false,
    var isSelect: Boolean = false,
) : Parcelable
