/*
 * Gates actions that need a signed-in user. login returns true when already signed in; otherwise
 * it opens OauthActivity from the given Activity or Fragment. tipsLogin shows a toast and then
 * opens the same screen after a delay, throttled by a shared click timestamp. preLogin runs its
 * callback directly, unless the data dictionary enables pre-login and the user is signed out; then
 * it hands off to login and the callback is not run.
 */
package com.solvenia.ct.manager

import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.frame.extension.navigateTo
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.widget.LoadingDialog
import com.hjq.toast.Toaster
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.isLogin
import com.solvenia.ct.ui.login.OauthActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * @Description 入口manager
 */
object RouteManager {
    /**
     * Epoch milliseconds of the last accepted tipsLogin call. It lives on the singleton, so the
     * throttle is shared by every caller.
     */
    var mLastClickMills = 0L //点击时间

    @SuppressLint("StaticFieldLeak")
    var loadingDialog: LoadingDialog? = null

    private fun loadLoadingDialog(): LoadingDialog? {
        // With no current activity there is nothing to attach the dialog to, so null is returned.
        val activity = ActivityManager.currentActivity ?: return null
        val dialog = LoadingDialog(activity)
        dialog.setCancelable(false)
        return dialog
    }

    private fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * 需要登录的操作进行验证 确保在sFragment / Activity 和登录状态
     * @param context 当前操作的 sFragment / Activity 和登录状态
     * @return 当前登录状态
     */
    fun login(context: LifecycleOwner? = ActivityManager.currentActivity as? FragmentActivity): Boolean {
        // When already signed in, nothing is navigated and the caller may go ahead.
        if (isLogin) {
            return true
        }
        // Any other LifecycleOwner, or null, falls through without navigating but still returns
        // false.
        if (context is Activity) {
            context.navigateTo(OauthActivity::class.java)
        } else if (context is Fragment) {
            context.navigateTo(OauthActivity::class.java)
        }
        return false
    }

    fun tipsLogin() {
        try {
            val nowClickMills = System.currentTimeMillis()
            // Calls within 2500 ms of the last accepted one are dropped. For example, with the
            // last call at 10000, a call at 12000 returns here and one at 12600 goes on.
            if (nowClickMills - mLastClickMills < 2500L) {
                return
            }
            // The mark is set before the activity check, so the throttle starts even when the
            // current activity is not a FragmentActivity.
            mLastClickMills = nowClickMills
            (ActivityManager.currentActivity as? FragmentActivity)?.let {
                Toaster.show("请先登录")
                // The launch is tied to the activity's lifecycleScope, so destroying the activity
                // during the 2500 ms wait cancels the navigation.
                it.lifecycleScope.launch {
                    delay(2500L)
                    // 跳转登录界面
                    it.navigateTo(OauthActivity::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * context : 当前操作的 sFragment / Activity
     * callback : 执行方法
     */
    fun preLogin(
        context: LifecycleOwner? = ActivityManager.currentActivity as? FragmentActivity,
        callback: (() -> Unit)? = null
    ) {
        // When pre-login applies, the callback is dropped rather than queued to run after sign-in.
        if (appInfo.dataDictionary.prelogin && !isLogin) {
            //开启预登录 并且 未登录
            login(context)
        } else {
            callback?.invoke()
        }
    }
}
