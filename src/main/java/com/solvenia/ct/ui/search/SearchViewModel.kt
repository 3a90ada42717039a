/*
 * Runs song searches and adds a found song to the local list and the player. Both searches send
 * the shared cursor and publish results as data events, keyed "searchSong" for hits. parseFree
 * reports through its callback whether a paid song may be parsed. addSong pairs a cover fetch with
 * the next sort order, saves the song, then queues it in the player.
 */
package com.solvenia.ct.ui.search

import android.os.RemoteException
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.flowIO
import com.common.frame.extension.navigateTo
import com.common.frame.extension.sendBroadcastScanFile
import com.common.frame.lifecycle.ActivityManager
import com.hjq.toast.Toaster
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.canRequestViVoMusic
import com.solvenia.ct.constant.isMember
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.DialogManager
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.ui.vip.VipActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

class SearchViewModel : BaseViewModel() {
    /**
     * Paging offset sent with every search; it is read but never advanced here.
     */
    var cursor = 0

    fun freeSongSearch(keyword: String, showLoading: Boolean = false) {
        request(NetManager.freeSongSearch(cursor, keyword), showLoading = showLoading) {
            // Each result is flagged free, since paid search publishes under the same "searchSong"
            // key.
            it.forEach {
                it.isFree = true
            }
            setDataEvent(it, "searchSong")
        }
    }

    //解析付费歌曲
    fun parseFree(callback: (isSuccess: Boolean) -> Unit) {
        // Members get false with no request; others get true when the request succeeds.
        if (isMember) callback.invoke(false)
        else request(NetManager.parseFree(), success = {
            callback.invoke(true)
        }, error = {
            when (it.code) {
                -1 -> {
                    // On error -1 an "ads" type offers a reward dialog that yields true; otherwise
                    // the user is sent to VipActivity and the callback is not called.
                    if (appInfo.dataDictionary.type == "ads") DialogManager.showExtractRewardTipDialog(callback = {
                        callback.invoke(true)
                    })
                    else {
                        Toaster.show(it.msg)
                        ActivityManager.currentActivity?.navigateTo(VipActivity::class.java)
                    }
                }

                else -> {
                    Toaster.show(it.msg)
                }
            }

        })
    }

    fun searchSong(keyword: String?, showLoading: Boolean) {
        // Error -1 emits "searchNoFree" with only the message; any other error toasts and emits
        // "searchEnd".
        request(NetManager.songSearch(cursor, keyword), showLoading = showLoading, error = {
            when (it.code) {
                -1 -> setDataEvent(it.msg, "searchNoFree")
                else -> {
                    Toaster.show(it.msg)
                    setDataEvent(it, "searchEnd")
                }
            }

        }, success = {
            setDataEvent(it, "searchSong")
        })
    }

    fun addSong(item: SongBean): Job = launchUI {
        flowOf(NetManager.getAudioCover()).zip(flowOf(SongManager.getNextSortOrder())) { imgData, order ->
            item.run {
                // A null cover becomes an empty string.
                coverUrl = imgData.data ?: ""
                position = order
                return@zip SongManager.insert(this)
            }
        }.flowIO().collect {
            // The id returned by the insert becomes songId, converted to Int.
            item.songId = it.toInt()
            item.path.sendBroadcastScanFile()
            try {
                // A RemoteException is only logged, so the song stays saved even if it is not
                // queued.
                PlayerManager.musicService?.insertNext(item)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            canRequestViVoMusic = false
        }
    }
}
