/*
 * Starts the ad SDK at most once and always ends in an "adLoad" event: a call after the result
 * posts it again, a call while a start is pending returns, and a thrown exception counts as
 * finished.
 */
package com.solvenia.ct.ad

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.frame.extension.postEvent

/**
 * 广告SDK初始化
 * Startup waits for the "adLoad" event, which is posted once the SDK reports back, whether it
 * succeeded or not.
 */
object AdInitializer {
    private const val APP_ID = "YOUR_AD_APP_ID"

    /**
     * SDK 已回调初始化结果
     */
    var initFinished = false
        private set

    /**
     * Set before the SDK calls, so a second init() during a pending start returns early instead of
     * initializing twice.
     */
    private var started = false

    fun init(context: Context) {
        if (initFinished) {
            onInitFinished()
            return
        }
        if (started) return
        started = true
        try {
            TTAdSdk.init(
                context.applicationContext,
                TTAdConfig.Builder()
                    .appId(APP_ID)
                    .customController(AdPrivacyController())
                    .build()
            )
            TTAdSdk.start(AdInitCallback())
        } catch (e: Exception) {
            // Marking the init finished even on failure keeps startup from waiting for an event
            // that would never come.
            e.printStackTrace()
            onInitFinished()
        }
    }

    @JvmStatic
    fun onInitFinished() {
        initFinished = true
        // Posted on the next main-loop turn, so a screen that started the init from its own
        // creation is already registered for events when "adLoad" arrives.
        Handler(Looper.getMainLooper()).post {
            postEvent("adLoad")
        }
    }
}
