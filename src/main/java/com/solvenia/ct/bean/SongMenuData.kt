/*
 * Pairs one song menu with its songs, which Room loads through the SongMenuList join table.
 */
package com.solvenia.ct.bean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

/**
 * Room fills songList by matching songMenuId to junction rows, then each row's songId to songs.
 */
@Parcelize
data class SongMenuData(
    @Embedded
    var songMenu: SongMenuBean,
    @Relation(
        parentColumn = "songMenuId",
        entityColumn = "songId",
        associateBy = Junction(SongMenuList::class)
    )
    var songList: MutableList<SongBean>
) : Parcelable
