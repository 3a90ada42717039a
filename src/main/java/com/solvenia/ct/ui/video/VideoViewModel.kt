/*
 * Sends the video-link parsing requests and reports results to observers as data events keyed
 * "parse" or "experience". parse and parseFreeVideo both turn a ParseBean into a ParseUrlBean
 * holding the source url and the returned video url. On error code -1, parse falls back to
 * parseFreeVideo after a reward dialog when the dictionary type is "ads", and otherwise shows the
 * message and opens VipActivity. parseFree gates a caller's action the same way, and it runs the
 * action at once for free items or members.
 */
package com.solvenia.ct.ui.video

import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.lifecycle.ActivityManager
import com.hjq.toast.Toaster
import com.solvenia.ct.bean.ExperienceBean
import com.solvenia.ct.bean.ParseBean
import com.solvenia.ct.bean.ParseUrlBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.isMember
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.DialogManager
import com.solvenia.ct.ui.vip.VipActivity

class VideoViewModel : BaseViewModel() {
    fun parse(url: String) {
        request<ParseBean>(
            NetManager.parse(url),
            "解析中...",
            error = { t ->
                when (t.code) {
                    -1 -> {
                        // 阅读激励视频
                        if (appInfo.dataDictionary.type == "ads") {
                            // Nothing is parsed until the dialog's callback runs; only then is the
                            // url sent again through parseFreeVideo.
                            DialogManager.showExtractRewardTipDialog {
                                parseFreeVideo(url)
                            }
                        } else {
                            Toaster.show(t.msg)
                            ActivityManager.currentActivity?.navigateTo(VipActivity::class.java)
                        }
                    }
                    else -> {
                        // Every error code other than -1 only shows its message, with no fallback.
                        Toaster.show(t.msg)
                    }
                }
            },
            success = {
                if (it.videoUrl.isNullOrBlank()) {
                    // A null, empty or whitespace-only videoUrl counts as a failed parse, so no
                    // "parse" event is sent.
                    Toaster.show("视频链接有误")
                } else {
                    // The !! below cannot throw because the blank check has already ruled out
                    // null.
                    setDataEvent(
                        ParseUrlBean(
                            url, it.videoUrl!!
                        ), "parse"
                    )
                }
            })
    }

    fun parseFree(
        isFree: Boolean,
        isLocal: Boolean,
        isSearch: Boolean,
        callback: () -> Unit
    ) {
        // Free items and members skip the server check and run callback at once; otherwise it runs
        // after a successful parseFree request or after the reward dialog.
        if (isFree || isMember) {
            callback()
        } else {
            request(
                NetManager.parseFree(),
                error = { t ->
                    when (t.code) {
                        -1 -> {
                            // 阅读激励视频
                            if (appInfo.dataDictionary.type == "ads") {
                                DialogManager.showExtractRewardTipDialog {
                                    callback()
                                }
                            } else {
                                Toaster.show(t.msg)
                                ActivityManager.currentActivity
                                    ?.navigateTo(VipActivity::class.java)
                            }
                        }
                        else -> {
                            Toaster.show(t.msg)
                        }
                    }
                },
                success = {
                    callback()
                }
            )
        }
    }

    /**
     * This has the same result handling as parse but passes no error lambda. Its ParseUrlBean
     * carries true as the third argument, so events from this path differ from parse only by that
     * flag.
     */
    fun parseFreeVideo(url: String) {
        request<ParseBean>(
            NetManager.parseFreeVideo(url),
            "解析中...",
            success = {
                if (it.videoUrl.isNullOrBlank()) {
                    Toaster.show("视频链接有误")
                } else {
                    setDataEvent(
                        ParseUrlBean(
                            url, it.videoUrl!!,
                            true,
                        ), "parse"
                    )
                }
            })
    }

    /**
     * Sends the fetched ExperienceBean under the "experience" key, passing no loading text and no
     * error lambda.
     */
    fun experience() {
        request<ExperienceBean>(
            NetManager.experience(),
            success = {
                setDataEvent(it, "experience")
            })
    }
}
