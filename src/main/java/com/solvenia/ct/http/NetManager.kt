package com.solvenia.ct.http

import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.ui.main.MainActivity
import okhttp3.RequestBody

/**
 * Suspending pass-throughs to apiService; call them from a coroutine.
 */
object NetManager {
    /**
     * The platform argument is always the fixed value "android"; callers cannot choose it.
     */
    suspend fun myInfo() = apiService.myInfo("android")
    suspend fun oauth(token: String, accessToken: String) = apiService.oauth(token, accessToken)
    suspend fun parse(url: String) = apiService.parse(url)
    suspend fun parseFree() = apiService.parseFree()
    suspend fun parseFreeVideo(url: String) = apiService.parseFreeVideo(url)
    suspend fun qqLogin(openId: String, accessToken: String) = apiService.qqLogin(openId, accessToken)
    suspend fun save(body: RequestBody) = apiService.save(body)
    suspend fun saveAd(body: RequestBody) = apiService.save(body)
    suspend fun saveAudio(map: HashMap<String, String>) = apiService.saveAudio(map)
    suspend fun songSearch(cursor: Int, keyword: String) = apiService.songSearch(cursor, keyword)


    /**
     * The song is stored before either event is posted, so a receiver that reloads it from
     * SongManager gets the new cover rather than the old one.
     */
    suspend fun updateMusicCover(item: SongBean) {
        SongManager.update(item)
        "songInfoUpdate".postEvent(item)
        // Outside MainActivity the song list is told to refresh as well
        if (ActivityManager.currentActivity !is MainActivity)
            "songUpdate".postEvent(false)
    }
}
