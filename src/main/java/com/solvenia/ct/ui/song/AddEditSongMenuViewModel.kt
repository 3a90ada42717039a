package com.solvenia.ct.ui.song

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.flowIO
import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.hjq.toast.Toaster
import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.db.SongMenuManager
import com.solvenia.ct.http.NetManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class AddEditSongMenuViewModel :BaseViewModel(){

    fun addSongMenu(item: SongMenuBean, isAdd: Boolean): Job = launchUI {
        // The next sort order is read when the flow is built, before flowIO applies; only a new
        // menu takes it, an edited one keeps its position.
        flowOf(SongMenuManager.getNextSortOrder()).map {
            if (isAdd) item.position = it
            SongMenuManager.insert(item)
        }.flowIO().showLoad().collect {
            Toaster.show(if (isAdd) "歌单添加成功" else "歌单修改成功")
            postEvent(MessageEvent("songMenuUpdate", item))
            finishEvent.call()
        }
    }

    fun deleteSongMenu(item: SongMenuBean): Job = launchUI {
        // The delete runs before the flow starts; flowOf(Unit) only drives the loading indicator
        // and the follow-up steps.
        SongMenuManager.delete(item)
        flowOf(Unit).flowIO().showLoad().collect {
            postEvent("songMenuUpdate")
            ActivityManager.finishActivity(SongMenuDetailActivity::class.java.simpleName)
            finishEvent.call()
        }
    }

    fun save(item: SongMenuBean, isAdd: Boolean) {
        // Without a cover, fetch one from the server before saving
        if (item.coverPath.isBlank()) {
            NetManager.getMusicCover()
                .request({
                    // The fetched cover is set before saving, so the stored menu includes it.
                    item.coverPath = it
                    addSongMenu(item, isAdd)
                })
        } else {
            addSongMenu(item, isAdd)
        }
    }
}
