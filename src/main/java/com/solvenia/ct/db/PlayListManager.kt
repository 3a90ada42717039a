/*
 * Wraps the play-list DAO in coroutine helpers for reading and writing stored play lists. Some
 * methods start work in a new IO scope or GlobalScope and return a Job or nothing at once, while
 * the suspend ones make the caller wait. Each save overload loads the stored rows, changes them in
 * memory and writes them back. The list overload also sets the global current list id and play
 * position.
 */
package com.solvenia.ct.db

import com.common.frame.extension.flowIO
import com.common.frame.utils.Utils
import com.solvenia.ct.bean.PlayList
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.playListId
import com.solvenia.ct.constant.playPosition
import com.solvenia.ct.db.dao.PlayListDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

object PlayListManager {
    /**
     * The DAO is built on first use from Utils.app, so that must be set before any call here.
     */
    private val dao: PlayListDao by lazy { AppDb.get(Utils.app).playListDao() }

    fun add(item: PlayList): Job = CoroutineScope(IO).launch {
        dao.insert(item)
    }

    /**
     * 按 id 加载歌单，存在时回调
     */
    fun loadPlayList(id: Int, callback: (PlayList) -> Unit): Job = CoroutineScope(Main).launch {
        // getById runs the query on IO, so the callback runs on Main; if no row has the id, the
        // callback is not called.
        getById(id)?.let {
            callback.invoke(it)
        }
    }

    /**
     * 创建歌单并设置当前播放歌曲/歌曲列表/序号
     * 即，变更当前播放歌曲列表
     */
    fun save(id: Int, list: MutableList<SongBean>, position: Int = 0) {
        // The globals change at once, before the queued write, so readers see the new id and
        // position while the write is pending.
        playListId = id
        playPosition = position
        flow { emit(dao.getById(id)) }
            .map {
                val playList = it?.apply {
                    songList = list
                    playPosition = position
                } ?: PlayList(id, list, position)
                dao.insert(playList)
            }
            .flowIO()
            .launchIn(GlobalScope)
    }

    suspend fun update(item: PlayList) = withContext(IO) {
        dao.update(item)
    }

    /**
     * Unlike update(item), this calls the DAO without switching context, so it runs on the
     * caller's dispatcher.
     */
    suspend fun updateList(list: List<PlayList>) = dao.update(*list.toTypedArray())

    fun update(list: List<PlayList>) {
        CoroutineScope(IO).launch {
            dao.update(*list.toTypedArray())
        }
    }

    fun save(bean: SongBean) {
        flow { emit(dao.getAll()) }
            .map {
                it?.forEach {
                    it.songList.forEach {
                        // A song found in several lists is updated in each of them.
                        if (it.songId == bean.songId) {
                            it.name = bean.name
                            it.author = bean.author
                            it.coverUrl = bean.coverUrl
                            it.lyrics = bean.lyrics
                            it.lyricsOffset = bean.lyricsOffset
                        }
                    }
                }
                // A null result from getAll becomes an update of an empty array.
                dao.update(*(it ?: arrayListOf()).toTypedArray())
            }
            .flowIO()
            .launchIn(GlobalScope)
    }

    suspend fun delete(item: PlayList) {
        dao.delete(item)
    }

    fun deleteAll(): Job = CoroutineScope(IO).launch {
        dao.deleteAll()
    }

    suspend fun getAll() = dao.getAll()

    suspend fun getById(id: Int) = withContext(IO) {
        dao.getById(id)
    }

    suspend fun getPlayList() = withContext(IO) {
        dao.getAll()
    }

    suspend fun getPlayListById(id: Int) = dao.getById(id)

    suspend fun insert(item: PlayList) = dao.insert(item)
}
