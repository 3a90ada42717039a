/*
 * Manages stored songs through a song DAO that is fetched lazily from AppDb on first use.
 * Fire-and-forget methods launch their own coroutines, while the suspend methods are for callers
 * already inside a coroutine. Each song carries two orderings: position for the song list, and
 * playPosition with isInPlayList for the play list. Adding a song asks the DAO for the next number
 * before inserting.
 */
package com.solvenia.ct.db

import com.common.frame.extension.flowIO
import com.common.frame.utils.Utils
import com.solvenia.ct.bean.SongBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * 数据管理类
 */
object SongManager {
    private val dao by lazy { AppDb.get(Utils.app).songDao() }

    fun add(item: SongBean) {
        // The sort order is read first and then stored into the item, so the inserted row takes
        // the number the DAO returned.
        flow<Int> { emit(dao.getNextSortOrder()) }.map {
            item.position = it
            dao.insert(item)
        }.flowIO().launchIn(GlobalScope)
    }

    fun addToPlayList(item: SongBean) {
        flow<Int> { emit(dao.getNextPlayPosition()) }.map {
            item.playPosition = it
            item.isInPlayList = true
            dao.insert(item)
        }.flowIO().launchIn(GlobalScope)
    }

    fun delete(item: SongBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.delete(item)
        }
    }

    fun loadPlayList(callback: (List<SongBean>) -> Unit) =
        CoroutineScope(Dispatchers.Main).launch {
            val playList = withContext(Dispatchers.IO) {
                dao.getPlayList()
            }
            callback(playList)
        }

    // 移出播放列表时只清除播放标记，歌曲本身仍保留
    fun removeFromPlayList(item: SongBean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only the play-list fields are reset, and the row is written back with insert rather
            // than deleted.
            item.playPosition = 0
            item.isInPlayList = false
            dao.insert(item)
        }
    }

    /**
     * Runs on the caller's dispatcher, unlike update(item), which switches to IO itself.
     */
    suspend fun updateList(list: List<SongBean>) = dao.update(*list.toTypedArray())

    suspend fun update(item: SongBean) = withContext(Dispatchers.IO) {
        dao.update(item)
    }

    // 按列表顺序倒序写入 position，列表第一项的 position 最大
    fun updateSongList(list: List<SongBean>) = CoroutineScope(Dispatchers.IO).launch {
        val total = list.size
        // Positions run in descending order, so a three-item list gets 3, 2, 1.
        list.forEachIndexed { index, songBean -> songBean.position = total - index }
        dao.update(*list.toTypedArray())
    }

    suspend fun insert(item: SongBean) = dao.insert(item)

    suspend fun delete(list: List<SongBean>) {
        dao.delete(*list.toTypedArray())
    }

    fun update(list: List<SongBean>) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(*list.toTypedArray())
        }
    }

    fun deleteAll() {
        CoroutineScope(Dispatchers.IO).launch {
            dao.deleteAll()
        }
    }

    suspend fun getAll(): List<SongBean> = dao.getAll()

    suspend fun getById(id: String) = withContext(Dispatchers.IO) {
        dao.getById(id)
    }

    suspend fun getNextPlayPosition(): Int {
        return dao.getNextPlayPosition()
    }

    suspend fun getNextSortOrder(): Int {
        return dao.getNextSortOrder()
    }

    suspend fun getPlayList(): List<SongBean> = withContext(Dispatchers.IO) {
        dao.getPlayList()
    }

    fun updateSong(item: SongBean?) = CoroutineScope(Dispatchers.IO).launch {
        // A null item launches a job that writes nothing.
        item?.let { dao.update(it) }
    }

}
