/*
 * Loads splash, banner, feed and rewarded video ads through the SDK, making a fresh TTAdNative for
 * each request. Banner and feed containers go into a weak map when their request is sent and leave
 * it if the request fails, so onShowAdView and onHideAdView can switch every live ad container at
 * once. A splash failure ends in the AdListener callback, while a rewarded failure only shows a
 * toast.
 */
package com.solvenia.ct.ad

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.hjq.toast.Toaster
import com.solvenia.ct.constant.getCanShowAd
import java.util.WeakHashMap

/**
 * 广告管理
 * Splash, banner and feed ads are requested only while getCanShowAd() allows them; a screen that
 * gets no ad goes on as if the ad had closed. A reward runs only after a rewarded ad.
 */
object AdManager {
    private const val SPLASH_AD_ID = "YOUR_SPLASH_AD_ID"

    /**
     * 开屏广告超时(毫秒)
     */
    private const val SPLASH_TIMEOUT = 3000

    /**
     * 请求了广告的容器，加载失败的会移除
     */
    private val adContainers = WeakHashMap<ViewGroup, Boolean>()

    private fun adNative(activity: Activity): TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

    private fun adSlot(posId: String): AdSlot = AdSlot.Builder().setCodeId(posId).build()

    /**
     * 开屏广告
     */
    fun loadSplashAd(activity: FragmentActivity, container: ViewGroup, listener: AdListener) {
        if (!getCanShowAd()) {
            listener.onAdCloseOrNotCanShowAd()
            return
        }
        // SPLASH_TIMEOUT is handed to the SDK as the load timeout, 3000 ms.
        adNative(activity).loadSplashAd(adSlot(SPLASH_AD_ID), object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                container.isVisible = false
                listener.onAdCloseOrNotCanShowAd()
            }
        }, SPLASH_TIMEOUT)
    }

    /**
     * Banner广告
     */
    fun loadBannerAd(activity: FragmentActivity, posId: String, container: ViewGroup) {
        if (!getCanShowAd()) {
            container.isVisible = false
            return
        }
        // Recorded before the request, so onHideAdView also hides a container whose ad is still
        // loading.
        adContainers[container] = true
        adNative(activity).loadBannerExpressAd(adSlot(posId), containerListener(container))
    }

    /**
     * 信息流广告
     */
    fun loadFeedAd(activity: FragmentActivity, posId: String, container: ViewGroup) {
        if (!getCanShowAd()) {
            container.isVisible = false
            return
        }
        adContainers[container] = true
        adNative(activity).loadNativeExpressAd(adSlot(posId), containerListener(container))
    }

    /**
     * A container whose request fails is hidden and forgotten.
     */
    private fun containerListener(container: ViewGroup) = object : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String?) {
            adContainers.remove(container)
            container.isVisible = false
        }
    }

    /**
     * 激励视频广告，看完后回调 onReward
     */
    fun loadRewardVideoAd(activity: FragmentActivity, posId: String, onReward: () -> Unit) {
        // Unlike the other loaders this one has no getCanShowAd check, so it requests even when
        // ads are otherwise off.
        adNative(activity).loadRewardVideoAd(adSlot(posId), object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // No ad was watched, so onReward is not called.
                Toaster.show("暂无广告，请稍后再试")
            }
        })
    }

    /**
     * 显示广告(应用回到前台、教程视频停止)
     */
    fun onShowAdView() {
        // Reading getCanShowAd again here keeps containers hidden on return to the foreground once
        // ads have been turned off. toList() takes a snapshot of the keys, so entries the map
        // drops meanwhile don't disturb the loop.
        val canShow = getCanShowAd()
        adContainers.keys.toList().forEach { it.isVisible = canShow }
    }

    /**
     * 隐藏广告(应用进入后台、播放教程视频、开通会员)
     */
    fun onHideAdView() {
        adContainers.keys.toList().forEach { it.isVisible = false }
    }
}
