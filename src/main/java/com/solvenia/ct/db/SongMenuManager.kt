/*
 * Routes song-menu reads and writes to the DAO of the app database. Each write that returns
 * nothing starts its own IO coroutine and returns at once, so callers cannot wait for it, and two
 * such calls may finish in either order. Reads, the list delete and insert suspend on the caller's
 * context instead, and only getById switches to IO itself.
 */
package com.solvenia.ct.db

import com.common.frame.utils.Utils
import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.bean.SongMenuData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: 歌单操作管理器
 *
 */
object SongMenuManager {
    /**
     * Built on first use, so the database is only obtained when a method first needs the DAO.
     */
    private val dao by lazy { AppDb.get(Utils.app).songMenuDao() }

    public fun add(item: SongMenuBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(item)
        }
    }

    public fun delete(item: SongMenuBean) {
        CoroutineScope(Dispatchers.IO).launch {

            dao.delete(item)
        }
    }


    public fun update(item: SongMenuBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(item)
        }
    }

    /**
     * Unlike the single-item delete, this suspends until the DAO call returns, so callers know the
     * rows are gone.
     */
    public suspend fun delete(list: List<SongMenuBean>) {
        dao.delete(*list.toTypedArray())
    }
    public fun update(list: List<SongMenuBean>) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(*list.toTypedArray())
        }
    }



    public fun deleteAll() {
        CoroutineScope(Dispatchers.IO).launch {

            dao.deleteAll()
        }
    }

    public suspend fun getAll(): List<SongMenuBean> {
        return dao.getAll()
    }

    public suspend fun getById(id: String): SongMenuBean =
        withContext(Dispatchers.IO) {
            dao.getById(id)
        }

    public suspend fun getNextSortOrder(): Int {
        return dao.getNextSortOrder()
    }

    // 获取歌单列表数据
    public suspend fun getSongMenuList(): List<SongMenuData> {
        return dao.getSongMenuList()
    }

    public suspend fun insert(item: SongMenuBean):Long {
        return dao.insert(item)
    }
}
