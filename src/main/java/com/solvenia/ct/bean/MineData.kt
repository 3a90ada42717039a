/*
 * Holds profile page data: membership, balance figures, description texts and a mutable list of
 * MineBean entries.
 */
package com.solvenia.ct.bean

data class MineData(
    //是否VIP
    var memberStatus: Boolean,
    //VIP到期日
    var expireDate: String,
    //收藏、我的订单...描述
    var numberDesc: String,
    //余额....描述
    var amountDesc: String,
    //可用余额
    var balance: Double,
    //不可用余额
    var lockBalance: Double,
    //动态列表
    var dynamicList: MutableList<MineBean>
) {
    var user: UserBean? = null
    /**
     * True only for a strictly positive lockBalance, so 0.0 gives false.
     */
    val showUnusableBalance: Boolean
        get() = lockBalance > 0
}
