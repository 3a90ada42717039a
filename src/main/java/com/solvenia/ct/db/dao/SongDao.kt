/*
 * Room queries for SongBean rows, which serve two lists: the song list ordered by position, and
 * the play queue of rows with isInPlayList set, ordered by playPosition.
 */
package com.solvenia.ct.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.solvenia.ct.bean.SongBean

@Dao
interface SongDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: SongBean): Long

    @Update
    suspend fun update(vararg info: SongBean): Int

    @Delete
    suspend fun delete(vararg info: SongBean)

    @Query("SELECT * FROM SongBean ORDER BY position DESC")
    suspend fun getAll(): List<SongBean>

    /**
     * Returns null when no row has this songId.
     */
    @Query("SELECT * FROM SongBean WHERE songId=:id")
    suspend fun getById(id: String): SongBean?

    @Query("SELECT * FROM SongBean WHERE isInPlayList = 1 ORDER BY playPosition ")
    suspend fun getPlayList(): List<SongBean>

    /**
     * This is not a suspend function, so it blocks its caller, and Room refuses main-thread
     * queries unless the database allows them.
     */
    @Query("SELECT * FROM SongBean WHERE isInPlayList = 1 ORDER BY playPosition")
    fun getAllPlayList(): List<SongBean>

    @Query("DELETE FROM SongBean")
    suspend fun deleteAll()

    /**
     * The maximum is taken over every row, queued or not, so an empty table yields 1 and a maximum
     * of 7 yields 8.
     */
    @Query("SELECT IFNULL(MAX(playPosition), 0) + 1 FROM SongBean")
    suspend fun getNextPlayPosition(): Int

    @Query("SELECT IFNULL(MAX(position), 0) + 1 FROM SongBean")
    suspend fun getNextSortOrder(): Int
}
