/*
 * Join rows linking a song menu to a song, one row per pair.
 */
package com.solvenia.ct.bean

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key rejects duplicate pairs; both columns are indexed for lookups either way.
 */
@Entity(primaryKeys = ["songMenuId", "songId"])
data class SongMenuList(
    @ColumnInfo(name = "songMenuId", index = true) var songMenuId: Int,
    @ColumnInfo(name = "songId", index = true) var songId: Int,
    var playPosition: Int = 0
)
