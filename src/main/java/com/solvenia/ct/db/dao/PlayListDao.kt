/*
 * Room data access for PlayList rows: suspend insert, update, delete and reads, with the full
 * listing returning the newest timestamp first.
 */
package com.solvenia.ct.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.solvenia.ct.bean.PlayList

@Dao
interface PlayListDao {
    /**
     * REPLACE removes any row with the same key and inserts this one, and the returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: PlayList): Long

    @Update
    suspend fun update(vararg info: PlayList) : Int

    @Delete
    suspend fun delete(vararg info: PlayList)

    @Query("SELECT * FROM PlayList ORDER BY timestamp DESC")
    suspend fun getAll(): List<PlayList>

    @Query("SELECT * FROM PlayList WHERE playListId=:id")
    suspend fun getById(id: Int): PlayList

    @Query("DELETE FROM PlayList")
    suspend fun deleteAll()
}
