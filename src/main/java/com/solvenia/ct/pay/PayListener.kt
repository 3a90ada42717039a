/*
 * Default payment callbacks in which each hook only writes a debug log, so callers subclass and
 * override just the events they care about. PayUtil calls paySuccess, onPayCancel and payFail.
 */
package com.solvenia.ct.pay

import com.common.frame.extension.debugLog

/**
 *
 * @Description
 */
open class PayListener {
    /**
     * 唤起支付宝/微信的结果
     * @param plat = [1 || 2] 1 = 微信 || 2 = 支付宝
     * @param awakenState = [true || false]
     * */
    open fun awakenPlat(plat: Int, awakenState: Boolean) {
        ("plat : " + (if (plat == 1) "微信" else "支付宝") + " , awakenState = " + awakenState).debugLog()
    }

    /**
     *  支付结果需要进一步确定状态
     * */
    open fun checkResulting() {
        "pay : checkResulting".debugLog()
    }

    /** 支付取消 */
    open fun onPayCancel() {
        "pay : onPayCancel".debugLog()
    }

    open fun payError(throwable: Throwable) {
        ("pay : payError = $throwable").debugLog()
    }

    open fun payFail(msg: String) {
        ("pay : payFail = $msg").debugLog()
    }

    open fun paySuccess() {
        "pay : paySuccess".debugLog()
    }

    open fun paying() {
        "pay : paying".debugLog()
    }
}
