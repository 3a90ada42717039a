/*
 * Runs the membership screen's requests and reports their results through setDataEvent under the
 * actions "getPayList", "aliPay" and "getMyInfo". The first two show server errors as toasts.
 */
package com.solvenia.ct.ui.vip

import com.common.frame.base.BaseViewModel
import com.hjq.toast.Toaster
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.http.updateMemberStatus

/**
 * 会员开通
 */
class VipViewModel : BaseViewModel() {

    /**
     * 会员套餐列表
     */
    fun getPayList() {
        request(NetManager.getPayList(), error = { Toaster.show(it.msg) }) {
            setDataEvent(it, "getPayList")
        }
    }

    /**
     * 支付宝下单，结果为调起支付宝的订单信息
     */
    fun aliPay(paymentId: String) {
        request(NetManager.aliPay(paymentId), error = { Toaster.show(it.msg) }) {
            setDataEvent(it, "aliPay")
        }
    }

    /**
     * 刷新会员状态，结果为是否会员
     */
    fun getMyInfo() {
        // Runs without a loading indicator and updates the stored membership before the screen
        // gets the new status.
        request(NetManager.myInfo(), showLoading = false) {
            updateMemberStatus(it)
            setDataEvent(it.memberStatus, "getMyInfo")
        }
    }
}
