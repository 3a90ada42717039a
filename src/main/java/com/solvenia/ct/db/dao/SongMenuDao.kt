/*
 * Room queries for SongMenuBean rows kept in position order, plus a loader that returns each menu
 * as SongMenuData.
 */
package com.solvenia.ct.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.bean.SongMenuData

@Dao
interface SongMenuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: SongMenuBean): Long

    @Update
    suspend fun update(vararg info: SongMenuBean): Int

    @Delete
    suspend fun delete(vararg info: SongMenuBean)

    @Query("SELECT * FROM SongMenuBean ORDER BY position")
    suspend fun getAll(): List<SongMenuBean>

    @Query("SELECT * FROM SongMenuBean WHERE songMenuId=:id")
    suspend fun getById(id: String): SongMenuBean

    @Query("DELETE FROM SongMenuBean")
    suspend fun deleteAll()

    /**
     * Gives the next append position: one past the highest, or 1 when the table is empty.
     */
    @Query("SELECT IFNULL(MAX(position), 0) + 1 FROM SongMenuBean")
    suspend fun getNextSortOrder(): Int

    /**
     * Transaction makes Room read the menus and the rows SongMenuData relates to them
     * consistently, and this list puts the highest position first, unlike getAll.
     */
    @Transaction
    @Query("SELECT * FROM SongMenuBean ORDER BY position DESC")
    suspend fun getSongMenuList() : List<SongMenuData>
}
