/*
 * Receives WeChat SDK callbacks. onCreate passes the launch intent to the app-wide API object,
 * which calls back onReq or onResp. onResp shows a toast for a denied or cancelled authorisation.
 * For a successful "login" transaction it posts the auth code on EventBus with the key "wxCode".
 * Every onResp branch then finishes the activity.
 */
package com.solvenia.ct.wxapi

import android.app.Activity
import android.os.Bundle

import com.common.frame.bean.MessageEvent
import com.hjq.toast.Toaster
import com.solvenia.ct.MyApp
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.greenrobot.eventbus.EventBus

/**
 * @description 微信登录回调
 */

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If wxApi is null, nothing is handled and no callback runs.
        MyApp.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(baseResp: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                Toaster.show("请同意使用微信登录")
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Toaster.show("微信登录失败")
                finish()
            }
            BaseResp.ErrCode.ERR_OK -> {
                // The two sharing transactions and any unknown transaction just close the
                // activity.
                when (baseResp.transaction) {
                    "weChatMoments" -> finish()
                    "weChatMessage" -> finish()
                    "login" -> {
                        // Only responses whose transaction is "login" are cast to SendAuth.Resp,
                        // since only that type carries the code.
                        val code = (baseResp as SendAuth.Resp).code
                        EventBus.getDefault().post(MessageEvent("wxCode", code))
                        finish()
                    }
                    else -> finish()
                }
            }
            else -> finish()
        }
    }
}
