/*
 * Checks whether a URL can be played by loading it into one shared, off-screen EmptyVideoPlayer.
 * isCanPlay shows a non-cancelable dialog on the current activity, mutes the global GSY player and
 * starts playback. Prepare reports true and error reports false; in both cases the dialog is
 * closed, sound is restored and the player is released. Each call replaces the previous callback
 * on the shared player.
 */
package com.solvenia.ct.manager

import android.annotation.SuppressLint
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.Utils
import com.common.frame.widget.LoadingDialog
import com.solvenia.ct.widget.video.EmptyVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 *
 * @Description
 */
object VideoManager {

    /**
     * Created once from the application context on first use and reused for every check.
     */
    private val video by lazy { EmptyVideoPlayer(Utils.app) }

    @SuppressLint("StaticFieldLeak")
    var loadingDialog: LoadingDialog? = null

    private fun loadLoadingDialog(): LoadingDialog? {
        val activity = ActivityManager.currentActivity ?: return null
        val dialog = LoadingDialog(activity)
        dialog.setCancelable(false)
        return dialog
    }

    private fun dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    fun isCanPlay(url: String, callback: ((isCanPlay: Boolean) -> Unit)) {
        // If no activity is current, this is null and the check runs without a dialog.
        loadingDialog = loadLoadingDialog()
        loadingDialog?.show()
        loadingDialog?.setTips("解析中...")
        // 检测播放期间开启，检测结束后关闭
        GSYVideoManager.instance().setMute(true)
        video.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any) {
                dismissDialog()
                GSYVideoManager.instance().setMute(false)
                // The callback runs before release, so the caller gets the result while the player
                // is still prepared.
                callback(true)
                video.release()
            }

            override fun onPlayError(url: String?, vararg objects: Any) {
                dismissDialog()
                GSYVideoManager.instance().setMute(false)
                callback(false)
                video.release()
            }
        })
        video.setUp(url, false, "")
        // The result arrives later through the callback set above, not from this call.
        video.startPlayLogic()
    }
}
