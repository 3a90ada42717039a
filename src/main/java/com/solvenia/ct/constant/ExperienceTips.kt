/*
 * Turns a TextView into the entry for the trial link. It shows only while showExperienceTips
 * holds, and a click asks for storage permission, fetches the link and opens the video selection
 * screen with it.
 */
package com.solvenia.ct.constant

import android.widget.TextView
import androidx.core.view.isVisible
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.net.NetLaunchManager
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.ui.video.SelectVideoActivity

/**
 * 体验提示：showExperienceTips 为真时显示，点击获取体验链接并打开在线视频提取页
 */
fun TextView.setExperienceTips() {
    // Read once when this is called, so a later change to showExperienceTips needs another call.
    isVisible = showExperienceTips
    setSingleClick {
        PermissionManager.requireManageStoragePermission("提取音乐") {
            NetLaunchManager.request(NetManager.experience(), callback = {
                onSuccess { data, _, _ ->
                    // The link is prefilled on the link tab, as LinkVideoFragment does with its
                    // own experience result.
                    data ?: return@onSuccess
                    // With no current activity the result is dropped silently.
                    ActivityManager.currentActivity?.navigateTo(SelectVideoActivity::class.java, "position" to 0, "data" to data)
                }
            })
        }
    }
}
