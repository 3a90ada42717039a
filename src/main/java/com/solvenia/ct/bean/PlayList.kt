/*
 * Stores a playlist as a Room row that can also be passed in a Parcel, with SongTypeConverter
 * storing the song list in one column.
 */
package com.solvenia.ct.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.solvenia.ct.db.SongTypeConverter
import kotlinx.parcelize.Parcelize

/**
 * An id of 0 lets Room assign the key on insert; the -1 defaults mean no list id and no play
 * position yet.
 */
@Parcelize
@Entity
@TypeConverters(SongTypeConverter::class)
data class PlayList(
    /**
     * 播放列表id标识
     */
    var playListId: Int = -1,
    /**
     * 列表
     */
    var songList: MutableList<SongBean> = ArrayList(),
    /**
     * 当前播放位置
     */
    var playPosition: Int = -1,
    /**
     * 更新时间
     */
    var timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    var id:Int=0)
    :Parcelable
