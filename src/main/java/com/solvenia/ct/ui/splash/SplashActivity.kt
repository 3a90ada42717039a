/*
 * Startup screen that first asks for agreement, then waits on events to continue. Once agreed,
 * MyApp is initialised. An "adLoad" event fires the startup requests. The "appInfo" result then
 * either shows a splash ad or navigates straight away. Every path ends in jump(), which opens the
 * guide or the main screen and closes this one.
 */
package com.solvenia.ct.ui.splash

import com.common.frame.base.BaseActivity
import com.common.frame.extension.navigateTo
import com.common.frame.listener.BindEventListener
import com.hjq.toast.Toaster
import com.solvenia.ct.MyApp
import com.solvenia.ct.R
import com.solvenia.ct.ad.AdListener
import com.solvenia.ct.ad.AdManager
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.isFirstStart
import com.solvenia.ct.constant.isShowAgreement
import com.solvenia.ct.constant.logout
import com.solvenia.ct.databinding.ActivitySplashBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.ui.guide.GuideActivity
import com.solvenia.ct.ui.main.MainActivity
import com.solvenia.ct.widget.AgreementDialog

@BindEventListener
class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {
    override fun layoutId(): Int = R.layout.activity_splash

    override fun initView() {
        // If another activity already sits below this one in its task, the app is already running,
        // so this copy closes without showing the dialog or starting anything.
        if (!isTaskRoot) {
            finish()
            return
        }
        showAgreementDialog()
    }

    override fun initData() {

    }

    private fun getAppInfo() {
        viewModel.getAppInfo()
        viewModel.getViVoMusic()
        NetManager.getMyInfo()
        NetManager.save("", 0, "启动", "启动")
    }

    private fun showAgreementDialog() {
        // Once the flag is set, later launches skip the dialog and initialise immediately.
        if (isShowAgreement) {
            MyApp.instance.init()
        } else {
            val dialog = AgreementDialog()
            dialog.listener = {
                if (it) {
                    Toaster.show("同意")
                    isShowAgreement = true
                    MyApp.instance.init()
                } else {
                    // Declining closes the splash, so nothing is initialised or requested.
                    finish()
                }
            }
            dialog.show(this, "agree")
        }
    }

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun handleEvent(action: String, result: Any) {
        // SplashViewModel.getAppInfo publishes this key on both success and failure. The failure
        // path leaves appInfo unchanged, so the check reads whatever value appInfo already held.
        if (action == "appInfo") {
            // Only isads == 2 skips the ad; any other value, such as 1, goes through loadSplashAd
            // first.
            if (appInfo.dataDictionary.isads == 2) {
                jump()
            } else {
                loadAd()
            }
        }
    }

    /**
     * 跳转页面
     */
    fun jump() {
        if (isFirstStart) {
            navigateTo(GuideActivity::class.java)
        } else {
            navigateTo(MainActivity::class.java)
        }
        // Cleared only after choosing the target, so the guide is shown on the first jump and
        // MainActivity on later ones.
        isFirstStart = false
        finish()
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        if (code == "adLoad") {
            getAppInfo()
        } else if (code == "logout") {
            logout()
        }
    }

    private fun loadAd() {
        AdManager.loadSplashAd(
            this,
            binding.layoutAd,
            object : AdListener {
                // The same exit is used whether the ad was closed or never shown.
                override fun onAdCloseOrNotCanShowAd() {
                    jump()
                }
            })
    }
}
