package com.solvenia.ct.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 会员套餐
 */
@Parcelize
data class PayBean(
    var id: String = "",
    var name: String = "",
    var attr: String = "",
    var message: String = "",
    var describ: String = "",
    /**
     * "0" 为免费
     */
    var money: String = "",
    var trialAmount: String = "",
    var strmoney: String = "",
    var subsbutton: String = "",
    /**
     * 开通按钮文字(html)
     */
    var button: String = "",
    /**
     * 自动续费(应用内支付)套餐
     */
    var apppay: Boolean = false,
    /**
     * 1 默认选中
     */
    var defaultshow: Int = 0,
    /**
     * 试用天数
     */
    var period: Int? = null
) : Parcelable
