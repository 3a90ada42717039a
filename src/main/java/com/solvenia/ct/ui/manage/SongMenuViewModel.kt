/*
 * Gives the song-menu screens their database work: loading menus and their song lists, saving,
 * editing and deleting menus, adding songs to a menu, and adding songs to the play queue. Most
 * methods run their step inside a one-value flow passed through flowIO and showLoad. The result is
 * then reported by setDataEvent under a string key, or by posting "songMenuUpdate" so other
 * screens reload. Deletes and sort-order lookups run before that flow is built.
 */
package com.solvenia.ct.ui.manage

import android.os.RemoteException
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.flowIO
import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.hjq.toast.Toaster
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.bean.SongMenuList
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.db.SongMenuListManager
import com.solvenia.ct.db.SongMenuManager
import com.solvenia.ct.player.PlayerManager
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.asFlow

//歌单相关
class SongMenuViewModel : BaseViewModel() {

    /**
     * 加载歌单数据
     */
    fun loadSongMenu() = launchUI {
        // getAll() runs when flowOf is called, before flowIO or showLoad apply, so the query
        // itself is outside that flow chain.
        flowOf(SongMenuManager.getAll()).flowIO().showLoad().collect {
            setDataEvent(it, "loadSongMenu")
        }
    }

    /**
     * 添加歌单
     */
    fun addSongMenu(item: SongMenuBean, isAdd: Boolean) = launchUI {
        // Read eagerly, even when editing, though only the add path uses the value.
        val position = SongMenuManager.getNextSortOrder()
        // Only a new menu takes the next sort order; an edited one keeps its position.
        flowOf(position).map {
            if (isAdd) item.position = it
            // The insert result is what the flow emits, but the collector ignores it and posts the
            // item itself.
            SongMenuManager.insert(item)
        }.flowIO().showLoad().collect {
            Toaster.show(if (isAdd) "添加成功" else "修改成功")
            postEvent(MessageEvent("songMenuUpdate", item))
            finishEvent.call()
        }
    }

    /**
     * 删除歌单
     */
    fun deleteSongMenu(item: SongMenuBean) = launchUI {
        //先同步删除歌单
        SongMenuManager.delete(item)
        // The delete has already finished here; this flow only brings the loading indicator and
        // the follow-up events.
        flowOf(Unit).flowIO().showLoad().collect {
            postEvent("songMenuUpdate")
            // Closes the detail screen by name, since the menu it showed no longer exists.
            ActivityManager.finishActivity("SongMenuDetailActivity")
            finishEvent.call()
        }
    }

    /**
     * 删除歌单列表
     */
    fun deleteSongMenuList(list: List<SongMenuBean>) = launchUI {
        //先同步删除歌单
        SongMenuManager.delete(list)
        flowOf(Unit).flowIO().showLoad().collect {
            postEvent("songMenuUpdate")
            finishEvent.call()
        }
    }

    /**
     * 加载歌单列表数据
     */
    fun loadSongMenuList() = launchUI {
        flowOf(SongMenuManager.getSongMenuList()).flowIO().showLoad().collect {
            setDataEvent(it, "loadSongMenuList")
        }
    }

    /**
     * 添加歌曲到播放队列中
     */
    fun addToPlayList(item: SongBean, isNextPlay: Boolean = false) = launchUI {
        // Taken before the flow runs, so two quick calls could read the same position.
        val playPosition =
            SongManager.getNextPlayPosition()
        flowOf(playPosition).map {
            item.playPosition = it
            item.isInPlayList = true
            // The song is written with its queue position and flag before the player is told, so
            // the stored queue leads.
            SongManager.insert(item)
        }.flowIO().collect {
            if (isNextPlay) //下一首播放
                PlayerManager.addNext(item)
            else
                try {
                    // If service is null, the safe call skips the enqueue and the row stays marked
                    // as in the play list.
                    PlayerManager.service?.enqueue(item)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
        }
    }

    /**
     * 添加歌曲到歌单列表中
     */
    fun addToSongMenu(
        position: Int,
        item: SongMenuList
    ) = launchUI {
        val playPosition =
            SongMenuListManager.getNextPlayPosition()
        flowOf(playPosition).map {
            item.playPosition = it
            SongMenuListManager.insert(item)
        }.flowIO().showLoad().collect {
            // Sends back the caller's position, not the play position, so the screen can find the
            // affected row.
            setDataEvent(position, "addToSongMenu")
            postEvent("songMenuUpdate")
        }
    }

    /**
     * 添加列表歌曲到歌单列表中
     */
    fun addToSongMenu(
        item: SongMenuData,
        songList: MutableList<SongBean>
    ) = launchUI {
        // Builds every link row in memory at once, all under the same song menu id.
        songList.map {
            SongMenuList(item.songMenu.songMenuId, it.songId)
        }.asFlow().onEach {
            SongMenuListManager.insert(it)
        }.flowIO().buffer().onStart {
            showLoadingDialog.value = "加载中..."
        }.onCompletion {
            dismissLoadingDialog.call()
            // Runs on completion even when an insert throws, so the dialog is always dismissed.
            setDataEvent(this, "addToSongMenu")
            postEvent("songMenuUpdate")
        }.toList()
    }
}
