/*
 * Wraps the song-menu-list DAO in a process-wide object that opens the shared database through the
 * app context on first use. Non-suspend methods launch a new IO-dispatcher coroutine and return at
 * once, leaving the caller nothing to wait on. Suspend methods run in the caller's coroutine and
 * return the DAO's results.
 */
package com.solvenia.ct.db

import com.common.frame.utils.Utils
import com.solvenia.ct.bean.SongMenuList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SongMenuListManager {

    private val songMenuListDao by lazy {
        AppDb.get(Utils.app).songMenuListDao()
    }

    /**
     * Does the same insert as insert, but the caller cannot tell when it has finished.
     */
    fun add(item: SongMenuList) {
        CoroutineScope(Dispatchers.IO)
            .launch {
                songMenuListDao.insert(item)
            }
    }

    suspend fun insert(item: SongMenuList) = songMenuListDao.insert(item)

    fun delete(item: SongMenuList) {
        CoroutineScope(Dispatchers.IO)
            .launch {
                songMenuListDao.delete(item)
            }
    }

    suspend fun delete(list: List<SongMenuList>) {
        // The spread passes each element as a vararg, so an empty list hands the DAO zero items.
        songMenuListDao.delete(*list.toTypedArray())
    }

    fun update(item: SongMenuList) {
        CoroutineScope(Dispatchers.IO)
            .launch {
                songMenuListDao.update(item)
            }
    }

    fun update(list: List<SongMenuList>) {
        CoroutineScope(Dispatchers.IO)
            .launch {
                songMenuListDao.update(*list.toTypedArray())
            }
    }

    suspend fun getAll(): List<SongMenuList> {
        return songMenuListDao.getAll()
    }

    fun deleteAll() {
        CoroutineScope(Dispatchers.IO)
            .launch {
                songMenuListDao.deleteAll()
            }
    }

    suspend fun getNextPlayPosition(): Int {
        return songMenuListDao.getNextPlayPosition()
    }
}
