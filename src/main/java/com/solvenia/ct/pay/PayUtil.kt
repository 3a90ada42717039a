/*
 * Starts an Alipay payment. The blocking payV2 call runs on the IO dispatcher inside the
 * activity's lifecycleScope, and its map becomes a PayResult. Back on the launching context,
 * resultStatus decides which PayListener hook fires. Status 8000 fires no hook, and a null status
 * falls into the failure branch.
 */
package com.solvenia.ct.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.common.frame.extension.debugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 * @Description
 */
object PayUtil {
    /**
     * @param activity : 当前页面
     * @param payString : 后台返回的支付宝字符串
     * @param payListener : 支付回调
     * */
    fun startAliPay(
        activity: FragmentActivity?,
        payString: String,
        payListener: PayListener? = null
    ) {
        // A null activity returns silently, and the listener is never told.
        if (activity == null) {
            return
        }
        // If the activity is destroyed before payV2 returns, the coroutine is cancelled and no
        // hook runs.
        activity.lifecycleScope.launch {
            val payResult = withContext(Dispatchers.IO) {
                val aliPayTask = PayTask(activity)
                val payResult = aliPayTask.payV2(payString, true)
                PayResult(payResult)
            }
            ("aliPay : result = $payResult").debugLog()

            when (payResult.resultStatus) {
                /* 9000 = 支付成功 */
                "9000" -> {
                    "aliPay : resultStatus = 9000 [支付成功]".debugLog()
                    payListener?.paySuccess()
                }
                /* 8000 = 正在处理结果中 */
                "8000" -> {
                    "aliPay : resultStatus = 8000 [正在处理结果中]".debugLog()
                }
                /* 6001 = 取消支付 */
                "6001" -> {
                    "aliPay : resultStatus = 6001 [取消支付]".debugLog()
                    payListener?.onPayCancel()
                }
                /* 6002 = 网络连接出错 */
                "6002" -> {
                    "aliPay : resultStatus = 6002 [网络连接出错]".debugLog()
                    payListener?.payFail("aliPay : resultStatus = 6002 [网络连接出错]")
                }
                /* 其他错误 */
                else -> {
                    // Unlisted codes are passed through in the message; a null status gives
                    // "aliPay : resultStatus = null [其他错误]".
                    val errorMsg = "aliPay : resultStatus = ${payResult.resultStatus} [其他错误]"
                    errorMsg.debugLog()
                    payListener?.payFail(errorMsg)
                }
            }
        }
    }
}
