package com.solvenia.ct.ui.splash

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.flowIO
import com.solvenia.ct.MyApp
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.canRequestViVoMusic
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.http.NetManager
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import org.greenrobot.eventbus.EventBus

/**
 * @des 启动viewModel
 */
class SplashViewModel : BaseViewModel() {

    /**
     * 请求vivo背景音乐
     */
    fun getViVoMusic() {
        if (canRequestViVoMusic) {
            request(NetManager.getViVoMusic(), success = {
                val list = it.map {
                    SongBean(
                        it.songName, it.singerName, it.musicUrl, it.total, it.coverUrl
                    )
                }
                addSong(list)
            }, error = {
                // A failed request finishes with no songs, so the flag and event are still sent.
                addSong(emptyList())
            })
        } else {
            // The finish flag is set even when no request is made, so anything waiting on it is
            // not left blocked.
            MyApp.requestViVoMusicFinish = true
        }
    }

    private fun addSong(list: List<SongBean>) = launchUI {
        flowIO(list.asFlow().onEach {
            // Songs are handled one at a time, so each takes the next sort order in list order.
            it.position = SongManager.getNextSortOrder()
            SongManager.insert(it)
        }).buffer()
            .onCompletion {
                // onCompletion runs on normal and on failed completion, so the flag is set either
                // way.
                MyApp.requestViVoMusicFinish = true
                // sticky post: keep the event for later subscribers, then deliver it. Sticky
                // events are kept by event class, so this replaces any earlier sticky
                // MessageEvent.
                EventBus.getDefault().postSticky(MessageEvent("requestViVoMusic"))
            }.toList()
    }

    fun getAppInfo() {
        // Success and failure both emit "appInfo". On failure, appInfo keeps its previous value.
        request(NetManager.getAppInfo(), success = {
            appInfo = it
            dataEvent.value = Data("appInfo", it.dataDictionary.showad)
        }, error = {
            dataEvent.value = Data("appInfo", false)
        }, timeout = 5000)
    }
}
