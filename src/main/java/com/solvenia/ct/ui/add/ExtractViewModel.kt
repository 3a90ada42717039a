/*
 * Saves an extracted song once a cover URL has been fetched. It assigns the next sort position,
 * inserts the song into the database and stores the returned id. It then reports the save kind,
 * opens the finish screen, asks the media scanner to rescan the file and closes the extraction
 * screens.
 */
package com.solvenia.ct.ui.add

import android.content.Intent
import android.net.Uri
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.flowIO
import com.common.frame.extension.navigateTo
import com.common.frame.lifecycle.ActivityManager
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.canRequestViVoMusic
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.http.NetManager
import java.io.File
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ExtractViewModel : BaseViewModel() {

    fun getMusicCover(isLocal: Boolean, isSearch: Boolean, isRecommend: Boolean, item: SongBean) {
        // The add call happens inside this callback, so the insert always follows the cover fetch.
        request(NetManager.getMusicCover()) {
            item.coverUrl = it
            add(isLocal, isSearch, isRecommend, item)
        }
    }

    private fun add(isLocal: Boolean, isSearch: Boolean, isRecommend: Boolean, item: SongBean) =
        launchUI {
            // The sort order is read when flowOf is called, before any map step runs.
            flowOf(SongManager.getNextSortOrder()).map {
                item.position = it
                // 添加数据至数据库
                SongManager.insert(item)
            }.flowIO().collect {
                // The stored id travels with the item into the finish screen.
                item.songId = it.toInt()
                NetManager.save(
                    when {
                        isLocal -> "视频保存成功"
                        isSearch -> "搜索保存成功"
                        isRecommend -> "推荐保存成功"
                        else -> "链接保存成功"
                    }
                )
                // With no current activity, navigation and the rescan are skipped, but the cleanup
                // below still runs.
                ActivityManager.currentActivity?.let {
                    // 跳进下载完成提示页面
                    it.navigateTo(
                        ExtractFinishActivity::class.java, "data" to item, "isLocal" to isLocal,
                        "isSearch" to isSearch
                    )
                    // 刷新数据
                    it.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://${File(item.path)}")
                        )
                    )
                }
                canRequestViVoMusic = false
                ActivityManager.finishActivity("ExtractAudioActivity")
                finishEvent.call()
            }
        }

}
