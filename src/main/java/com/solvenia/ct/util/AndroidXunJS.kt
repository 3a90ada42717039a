/*
 * Exposes methods that page script in a WebView can call through the JavascriptInterface
 * annotation, on top of WebViewJS. One method returns an analytics event as a JSON string; the
 * others route the app to login, the main screen's mine tab, the user agreement page, the VIP
 * screen, sharing, or close the current page. Each navigation method acts on
 * ActivityManager.currentActivity only when it is a non-null FragmentActivity, and otherwise does
 * nothing. Sharing is handed to DialogManager without that activity check.
 */
package com.solvenia.ct.util

import android.content.Intent
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.common.frame.extension.navigateTo
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.NetworkUtil
import com.common.frame.utils.Utils
import com.common.frame.web.WebViewJS
import com.google.gson.Gson
import com.solvenia.ct.bean.EventJson
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.constant.androidId
import com.solvenia.ct.constant.userInfo
import com.solvenia.ct.manager.DialogManager
import com.solvenia.ct.manager.RouteManager
import com.solvenia.ct.ui.main.MainActivity
import com.solvenia.ct.ui.vip.VipActivity
import com.solvenia.ct.ui.web.WebActivity
import java.util.Date

class AndroidXunJS : WebViewJS() {

    /**
     * h5 打点
     */
    @JavascriptInterface
    fun getEventData(): String? {
        // EventJson is built by position, so these 25 arguments must stay in the order of its
        // constructor. The channel comes from AppUtil.getChannel. The timestamp is Date().time,
        // which is epoch milliseconds, written as a decimal string.
        val eventJson = EventJson(
            "",
            androidId,
            userInfo.userId,
            "h5",
            "",
            "funcs",
            "click",
            "支付",
            "首頁",
            "",
            "",
            AppUtil.getChannel(),
            NetworkUtil.getNetworkType().name,
            DeviceUtil.sdkVersionName,
            Utils.getAppVersionName(),
            Date().time.toString(),
            "",
            "",
            "",
            "",
            "",
            "",
            DeviceUtil.manufacturer,
            DeviceUtil.model,
            "com.solvenia.ct"
        )

        // If Gson fails, the exception is printed and the page script receives null instead of a
        // JSON string.
        return try {
            Gson().toJson(eventJson)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 跳转登录
     */
    @JavascriptInterface
    fun login() {
        // If there is no current activity, or it is not a FragmentActivity, the call is silently
        // dropped.
        ActivityManager.currentActivity?.let {
            if (it is FragmentActivity) {
                RouteManager.login(it)
            }
        }
    }

    /**
     * 跳转到我的
     */
    @JavascriptInterface
    fun toAppMe() {
        ActivityManager.currentActivity?.let {
            if (it is FragmentActivity) {
                // FLAG_ACTIVITY_NEW_TASK is added before the extra. The extra "tabName" set to
                // "mine" is the only data passed to MainActivity.
                val intent = Intent(it, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("tabName", "mine")
                it.startActivity(intent)
            }
        }
    }

    /**
     * 跳转用户协议
     */
    @JavascriptInterface
    fun toWebUser() {
        ActivityManager.currentActivity?.let {
            if (it is FragmentActivity) {
                WebActivity.startTo(
                    it, Constant.userAgreeUrl, "用户协议"
                )
            }
        }
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun closePage() {
        ActivityManager.currentActivity?.let {
            if (it is FragmentActivity) {
                it.finish()
            }
        }
    }

    /**
     * 分享好友
     */
    @JavascriptInterface
    fun shareToFriend() {
        // Unlike the other routes, this one does not look up or check the current activity first.
        DialogManager.shareToFriend()
    }

    /**
     * 跳转支付
     */
    @JavascriptInterface
    fun toAppPay() {
        ActivityManager.currentActivity?.let {
            if (it is FragmentActivity) {
                it.navigateTo(VipActivity::class.java)
            }
        }
    }
}
