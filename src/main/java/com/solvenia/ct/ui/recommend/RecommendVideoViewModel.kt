/*
 * Fetches recommended songs for the current cursor. It emits the response as "getRecommendedSong",
 * or on error shows a toast and emits "loadEnd".
 */
package com.solvenia.ct.ui.recommend

import com.common.frame.base.BaseViewModel
import com.solvenia.ct.http.NetManager

class RecommendVideoViewModel : BaseViewModel() {

    var cursor: String = "0"

    fun getRecommendedSong() {
        request(NetManager.getRecommendedSong(cursor), success = {
            setDataEvent(it, "getRecommendedSong")
        }, error = {
            toastEvent.postValue(it.msg)
            setDataEvent(this, "loadEnd")
        })
    }
}
