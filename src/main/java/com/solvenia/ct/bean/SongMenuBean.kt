/*
 * Stores a song menu as a Room table row, also passable as a Parcelable, with its cover, name,
 * description and ordering fields.
 */
package com.solvenia.ct.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Leaving songMenuId at 0 makes Room assign the key on insert.
 */
@Parcelize
@Entity(indices = [Index("songMenuId")])
data class SongMenuBean(
    var coverPath: String,
    var name: String,
    var desc: String,
    var timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true) var songMenuId: Int = 0,
    var songSortOrder: Int = 0,
    var position: Int = 0,
    var isSelect: Boolean = false
) : Parcelable
