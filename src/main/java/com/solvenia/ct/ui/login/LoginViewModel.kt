/*
 * Holds the phone login form and runs the three login routes, each of which ends in saveUser.
 * Checks happen before any request: the phone must be 11 characters after trimming, the code must
 * not be empty and the agreement box must be ticked. sendCode checks only the phone. Server errors
 * show as toasts, and success reaches the screen through setDataEvent and finishEvent.
 */
package com.solvenia.ct.ui.login

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel
import com.hjq.toast.Toaster
import com.solvenia.ct.bean.UserBean
import com.solvenia.ct.constant.isLogin
import com.solvenia.ct.constant.loginMode
import com.solvenia.ct.constant.userInfo
import com.solvenia.ct.http.NetManager

/**
 * 登录：手机号+验证码、微信、一键登录
 * phone, code and isChecked are two-way bound to activity_login.
 */
class LoginViewModel : BaseViewModel() {

    val phone = ObservableField("")

    val code = ObservableField("")

    /**
     * 已勾选同意用户协议和隐私协议
     */
    val isChecked = ObservableField(false)

    /**
     * Returns the trimmed number, or null after a toast; only the length is checked, so any 11
     * characters pass.
     */
    private fun checkPhone(): String? {
        val phoneNumber = phone.get().orEmpty().trim()
        if (phoneNumber.length != 11) {
            Toaster.show("请输入正确的手机号")
            return null
        }
        return phoneNumber
    }

    /**
     * Public because the screen also calls it before WeChat login.
     */
    fun checkAgreement(): Boolean {
        if (isChecked.get() != true) {
            Toaster.show("请先阅读并同意用户协议和隐私协议")
            return false
        }
        return true
    }

    /**
     * 获取验证码，发送成功后通知界面开始倒计时
     */
    fun sendCode() {
        val phoneNumber = checkPhone() ?: return
        request(NetManager.getCode(phoneNumber), error = { Toaster.show(it.msg) }) {
            Toaster.show("验证码已发送")
            // The phone number is the payload and "getCode" the action; the screen starts its
            // countdown only on this success path.
            setDataEvent(phoneNumber, "getCode")
        }
    }

    /**
     * 手机号登录
     */
    fun login() {
        val phoneNumber = checkPhone() ?: return
        val verifyCode = code.get().orEmpty().trim()
        if (verifyCode.isEmpty()) {
            Toaster.show("请输入验证码")
            return
        }
        // Checked after the form fields, so a wrong phone or an empty code is reported before the
        // agreement.
        if (!checkAgreement()) return
        request(NetManager.login(phoneNumber, verifyCode), error = { Toaster.show(it.msg) }) {
            saveUser(it, "phone")
        }
    }

    /**
     * 微信登录，code 来自 "wxCode" 事件
     */
    fun wxLogin(code: String) {
        request(NetManager.wxLogin(code), error = { Toaster.show(it.msg) }) {
            saveUser(it, "wechat")
        }
    }

    /**
     * 一键登录
     */
    fun oauth(token: String, accessToken: String) {
        request(NetManager.oauth(token, accessToken), error = { Toaster.show(it.msg) }) {
            saveUser(it, "oauth")
        }
    }

    /**
     * Membership is not taken from here; it comes from /user/myInfo.
     */
    private fun saveUser(user: UserBean, mode: String) {
        // The user, the login flag and the mode ("phone", "wechat" or "oauth" from the three
        // callers) are stored before getMyInfo is called and finishEvent fires.
        userInfo = user
        isLogin = true
        loginMode = mode
        Toaster.show("登录成功")
        NetManager.getMyInfo()
        finishEvent.call()
    }
}
