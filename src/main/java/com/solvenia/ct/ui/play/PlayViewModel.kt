/*
 * Fetches lyrics for a song through NetManager, and removes songs from the database and from disk.
 * Each result is reported by attaching a named event to the SongBean. Both lyric methods write
 * item.lyrics before sending the event, so observers read the updated field. On success both also
 * pass the same item to NetManager.updateMusicCover.
 */
package com.solvenia.ct.ui.play

import com.common.frame.base.BaseViewModel
import com.common.frame.extension.flowIO
import com.common.frame.extension.postEvent
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.http.NetManager
import kotlinx.coroutines.flow.flowOf

class PlayViewModel : BaseViewModel() {
    /**
     * This is the retry variant. On failure it clears the lyrics, sends "hideLyrics" instead of
     * "getLyrics" and shows the error message. getLyrics below sends "getLyrics" on failure and
     * shows no message.
     */
    fun againSearchLyrics(item: SongBean) {
        request(
            NetManager.getLyrics(
                item.name,
                item.author,
                item.duration
            ),
            error = {
                //返回歌词为空，标记为无歌词
                item.lyrics = ""
                item.setDataEvent("hideLyrics")
                Toaster.showLong(it.msg)
            },
            success = {
                item.lyrics = it
                item.setDataEvent("getLyrics")
                //更新音乐封面
                NetManager.updateMusicCover(item)
            }
        )
    }


    fun deleteSongList(list: List<SongBean>) = launchUI {
        SongManager.delete(list)
        // SongManager.delete has already run by the time this flow starts. flowOf(Unit) emits one
        // value, so the events and the file cleanup run once per call.
        flowIO(flowOf(Unit)).showLoad().collect {
            postEvent("songUpdate",false)
            postEvent("deleteSong")
            list.setDataEvent("deleteSongList")
            list.forEach {
                //删除部分文件
                if(it.path.contains(Constant.parentAudioPath)){
                    FileUtil.deleteFile(it.path)
                }
            }
        }
    }

    fun getLyrics(item: SongBean){

        request(
            NetManager.getLyrics(
                item.name,
                item.author,
                item.duration
            ),
            error = {
                //返回歌词为空，标记为无歌词
                item.lyrics = ""
                item.setDataEvent("getLyrics")
            },
            success = {
                item.lyrics = it
                item.setDataEvent("getLyrics")
                //更新音乐封面
                NetManager.updateMusicCover(item)
            }
        )
    }
}
