/*
 * Login screen that offers one-click, phone-code and WeChat login on top of LoginViewModel. When
 * data loads, it asks the QuickLogin SDK for the number and, if that works, opens one-pass
 * authorization and hands both tokens to viewModel.oauth. The view model's "getCode" event starts
 * a countdown on the code button, and the "wxCode" event feeds viewModel.wxLogin. Form buttons,
 * agreement links and the WeChat button are wired in initListener.
 */
package com.solvenia.ct.ui.login

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseActivity
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.hjq.toast.Toaster
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.solvenia.ct.MyApp
import com.solvenia.ct.R
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.databinding.ActivityLoginBinding
import com.solvenia.ct.ui.web.WebActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 登录
 * One-click login is tried first; where it is not available the phone login below stays. WeChat
 * login answers through WXEntryActivity's "wxCode" event.
 */
@BindEventListener
class OauthActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    companion object {
        private const val QUICK_LOGIN_BUSINESS_ID = "YOUR_QUICK_LOGIN_BUSINESS_ID"

        /**
         * 验证码倒计时(秒)
         */
        private const val CODE_SECONDS = 60
    }

    /**
     * Kept so that a new countdown cancels a running one, instead of two loops writing to the same
     * button.
     */
    private var countDownJob: Job? = null

    override val pageName: String
        get() = "登录"

    override fun layoutId(): Int = R.layout.activity_login

    override fun initView() {
        // There is no QQ SDK in the app, so QQ login is not offered.
        binding.ivQQ.isVisible = false
    }

    override fun initData() {
        quickLogin()
    }

    override fun initListener() {
        // The button is disabled during the countdown, which starts only after a successful send.
        binding.tvGetCode.setSingleClick {
            viewModel.sendCode()
        }
        binding.tvLogin.setSingleClick {
            viewModel.login()
        }
        binding.tvUserAgreement.setSingleClick {
            WebActivity.startTo(this, Constant.userAgreeUrl, "用户协议")
        }
        binding.tvPrivacyPolicy.setSingleClick {
            WebActivity.startTo(this, Constant.privateAgreeUrl, "隐私协议")
        }
        binding.ivWechat.setSingleClick {
            // The agreement is checked first, the same as for phone login.
            if (!viewModel.checkAgreement()) return@setSingleClick
            val api = MyApp.wxApi
            // A null wxApi or a device without WeChat stops here with a toast.
            if (api == null || !api.isWXAppInstalled) {
                Toaster.show("请先安装微信")
                return@setSingleClick
            }
            // The code WeChat returns comes back through the "wxCode" event handled in
            // onReceiveEvent, not through this call.
            api.sendReq(SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "login"
                transaction = "login"
            })
        }
    }

    /**
     * 一键登录：取号成功后拉起授权，失败则继续使用手机号登录
     */
    private fun quickLogin() {
        val quickLogin = QuickLogin.getInstance()
        // The application context is passed rather than the activity.
        quickLogin.init(applicationContext, QUICK_LOGIN_BUSINESS_ID)
        quickLogin.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String?, mobileNumber: String?) {
                // One-pass authorization is started only after the number prefetch succeeds.
                quickLogin.onePass(object : QuickLoginTokenListener() {
                    override fun onGetTokenSuccess(YDToken: String?, accessCode: String?) {
                        // Both tokens must be non-blank; otherwise nothing is sent and the phone
                        // form stays in use.
                        if (!YDToken.isNullOrBlank() && !accessCode.isNullOrBlank()) {
                            viewModel.oauth(YDToken, accessCode)
                        }
                    }

                    override fun onGetTokenError(YDToken: String?, code: Int, msg: String?) {
                    }
                })
            }

            override fun onGetMobileNumberError(YDToken: String?, msg: String?) {
            }
        })
    }

    override fun handleEvent(action: String, result: Any) {
        // "getCode" is the action that LoginViewModel.sendCode sets after a successful send.
        if (action == "getCode") {
            startCountDown()
        }
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        // Data that is not a String is ignored.
        if (code == "wxCode") {
            (data as? String)?.let { viewModel.wxLogin(it) }
        }
    }

    private fun startCountDown() {
        countDownJob?.cancel()
        // lifecycleScope cancels the loop when the activity is destroyed, so the delay never
        // outlives the views it writes to.
        countDownJob = lifecycleScope.launch {
            binding.tvGetCode.isEnabled = false
            // Shows 60s, 59s down to 1s, one second apart, so the button stays disabled for about
            // 60 seconds before it resets.
            for (second in CODE_SECONDS downTo 1) {
                binding.tvGetCode.text = "${second}s"
                delay(1000)
            }
            binding.tvGetCode.isEnabled = true
            binding.tvGetCode.text = "获取验证码"
        }
    }
}
