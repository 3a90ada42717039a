/*
 * Room queries for SongMenuList join rows that link songs to song menus, plus a join that reads
 * one menu's songs in that menu's own order.
 */
package com.solvenia.ct.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuList

@Dao
interface SongMenuListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: SongMenuList): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: Array<SongMenuList>)

    @Update
    suspend fun update(vararg info: SongMenuList): Int

    @Delete
    suspend fun delete(vararg info: SongMenuList)

    @Query("SELECT * FROM SongMenuList ")
    suspend fun getAll(): List<SongMenuList>

    /**
     * Sorts by the join row's playPosition, not SongBean's own, and because it does not suspend it
     * must be called off the main thread.
     */
    @Query(
        "SELECT s.* FROM SongBean s " +
                "INNER JOIN SongMenuList ps ON s.songId = ps.songId " +
                "WHERE ps.songMenuId = :songMenuId " +
                "ORDER BY ps.playPosition ASC"
    )
    fun getSongsInPlaylist(songMenuId: Int): List<SongBean>

    @Query("DELETE FROM SongMenuList")
    suspend fun deleteAll()

    /**
     * The maximum is taken across all menus, not per songMenuId, and an empty table yields 1.
     */
    @Query("SELECT IFNULL(MAX(playPosition), 0) + 1 FROM SongMenuList")
    suspend fun getNextPlayPosition(): Int
}
