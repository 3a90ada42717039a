package com.solvenia.ct.bean

/**
 * 广告事件上报 (/event/save)
 */
data class AdEventBean(
    var userId: String,
    var title: String,
    var innerMedia: String,
    var outerMedia: String,
    var referer: String,
    var mode: String,
    var power: String,
    var etype: String = "view"
)
