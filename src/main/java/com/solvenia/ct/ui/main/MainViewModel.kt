/*
 * Connects the main screen to the song, song-menu and play-list stores and to the music service.
 * Each action builds a flow from a store call, runs it through flowIO, often with showLoad, and
 * reacts in collect by posting app events, sending results via setDataEvent with a tag, or
 * updating the player queue. The songList field caches the last result of loadSongList;
 * getPlaySortList and the bulk addToPlayList read it, so they see songs only after a load has
 * finished.
 */
package com.solvenia.ct.ui.main

import android.os.RemoteException
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.flowIO
import com.common.frame.extension.postEvent
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.solvenia.ct.bean.PlayList
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuList
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.constant.getPlaySort
import com.solvenia.ct.constant.getSongMenuSort
import com.solvenia.ct.constant.showExperienceTips
import com.solvenia.ct.db.PlayListManager
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.db.SongMenuListManager
import com.solvenia.ct.db.SongMenuManager
import com.solvenia.ct.player.PlayerManager
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class MainViewModel: BaseViewModel() {

    /**
     * Filled only by loadSongList, which clears and refills it; it stays empty until the first
     * load completes.
     */
    val songList = mutableListOf<SongBean>()


    fun addToPlayList(item: SongBean, isNextPlay: Boolean = false) = launchUI {
        // The position is read once before the flow starts, so this song takes the slot that was
        // next at call time.
        val nextPlayPosition = SongManager.getNextPlayPosition()
        flowOf(nextPlayPosition)
            .map {
                // The item is mutated in place, so the caller's object also shows the new position
                // and play-list flag.
                item.playPosition = it
                item.isInPlayList = true
                SongManager.insert(item)
            }
            .flowIO().collect{
                // A next-play song goes straight to the player and shows a toast; otherwise it is
                // queued through the service, and nothing happens when musicService is null.
                if (isNextPlay) {
                    PlayerManager.addNextPlay(item)
                    Toaster.show("已添加到下一首播放")
                } else {
                    try {
                        PlayerManager.musicService?.enqueue(item)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
    }



    fun addToSongMenu(position: Int, item: SongMenuList) = launchUI {
        flowOf(SongMenuListManager.insert(item)).flowIO().showLoad().collect{
            // Passes the row position on, so the observer knows which item was added.
            setDataEvent(position, "addToSongMenu")
            postEvent("songMenuUpdate")
        }
    }

    /**
     * Wraps a single song, so it also reloads the whole songList afterwards.
     */
    fun updateSong(item: SongBean) = updateSongList(listOf(item))

    /**
     * 从歌单中删除歌曲
     */
    fun deleteSongListFromMenu(songMenuId: Int, item: SongBean) {
        // Forwards to the list version with a one-song list.
        deleteSongListFromMenu(songMenuId, mutableListOf(item))
    }


    /**
     * Top songs always come before the rest, each group sorted by getPlaySort; for example,
     * A(top), B and C(top) give sorted [A, C] followed by [B].
     */
    fun getPlaySortList(): List<SongBean> {
        val topSongList = songList.filter { it.isTop }
        val normalSongList = songList.filter { !it.isTop }
        val sortedList = arrayListOf<SongBean>()
        sortedList.addAll(topSongList.getPlaySort(isTop = true))
        sortedList.addAll(normalSongList.getPlaySort())
        return sortedList
    }

    fun updateSongList(list: List<SongBean>) = launchUI {
        // After the update, loadSongList refreshes songList and emits a new loadSongList event.
        flowOf(SongManager.updateList(list)).flowIO().showLoad().collect{ loadSongList() }
    }

    /**
     * 从本地数据库删除歌曲，并删除应用目录下的音频文件
     */
    fun deleteSongList(list: List<SongBean>) = launchUI {
        flowOf(SongManager.delete(list))
            .flowIO()
            .showLoad()
            .collect{
                // Events are posted before any file is removed.
                postEvent("songUpdate", false)
                postEvent("deleteSong")
                setDataEvent(list, "deleteSongList")
                for (item in list) {
                    // Only files under Constant.parentAudioPath are deleted; songs stored
                    // elsewhere keep their files.
                    if (item.path.startsWith(Constant.parentAudioPath)) FileUtil.deleteFile(item.path)
                }
            }
    }
    fun addToPlayList(id: Int, position: Int) = launchUI {
        // There is nothing to save or queue when no songs have been loaded.
        if (songList.isEmpty()) return@launchUI
        // 添加到数据库
        flowOf(PlayListManager.insert(PlayList(id, songList)))
            .flowIO()
            .showLoad()
            .collect{
                // 添加到播放服务的播放列表
                try {
                    // The whole cached songList is appended, matching what was just stored under
                    // this id.
                    PlayerManager.musicService?.appendQueue(songList)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * @param list 待删除歌曲列表
     */
    fun deleteSongListFromMenu(songMenuId: Int, list: List<SongBean>) = launchUI {
        // 从数据库删除
        flowOf(SongMenuListManager.delete(list.map { SongMenuList(songMenuId, it.songId) }))
            .flowIO()
            .showLoad()
            .collect{
                // Listeners receive the removed songs, while the data event carries the delete
                // result.
                postEvent("songMenuUpdate", list)
                setDataEvent(it, "deleteSongListFromMenu")
            }
    }

    fun loadSongList(isPlay: Boolean = false) = launchUI {
        flowOf(SongManager.getAll()).flowIO().showLoad().collect {
            songList.clear()
            // A null result leaves songList empty and, below, sends no loadSongList event.
            songList.addAll(it ?: arrayListOf())
            // The experience tips flag is turned off once more than one song exists.
            if (showExperienceTips && songList.size > 1) showExperienceTips = false
            if (it != null) {
                setDataEvent(it, "loadSongList")
            }
        }
    }

    fun loadSongMenuList(showLoading: Boolean = true) = launchUI {
        flowOf(SongMenuManager.getSongMenuList())
            .flowIO()
            .showLoad(showLoading)
            .collect {
                // Menus are sorted with getSongMenuSort before delivery; showLoading lets
                // background refreshes skip the loading indicator.
                setDataEvent(it.getSongMenuSort(), "loadSongMenuList")
            }
    }
}
