/*
 * Saves scanned songs: each song in turn gets the next sort order and a cover URL from the network
 * and is inserted. When the flow ends, the loading dialog is dismissed, a result toast is shown, a
 * "songUpdate" event is posted and the add screen is closed.
 */
package com.solvenia.ct.ui.add

import com.common.frame.base.BaseViewModel
import com.common.frame.extension.flowIO
import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.hjq.toast.Toaster
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.canRequestViVoMusic
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.http.NetManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList

class ScanResultViewModel : BaseViewModel() {
    /**
     * The terminal toList only drives collection; the returned Job can cancel the whole chain.
     */
    fun addSong(list: List<SongBean>): Job = launchUI {
        list.asFlow()
            .onEach {
                // Both onEach steps finish for one song before the next song is taken.
                it.position = SongManager.getNextSortOrder()
            }
            .onEach {
                // A null response body leaves the cover as an empty string.
                val coverUrl = NetManager.getAudioCover().data as String? ?: ""
                it.coverUrl = coverUrl
                SongManager.insert(it)
            }
            .flowIO()
            .buffer()
            .onStart {
                showLoadingDialog.value = "加载中..."
            }
            .onCompletion(action = {
                dismissLoadingDialog.call()
                canRequestViVoMusic = false
                Toaster.show(if (it == null) "添加成功" else "添加失败")
                postEvent("songUpdate", false)
                ActivityManager.finishActivity(AddMusicActivity::class.java.simpleName)
                finishEvent.call()
            })
            .toList()
    }

}
