package com.solvenia.ct.bean

/**
 * 事件上报 (/event/save)，etype 为 "view" 或 "click"
 */
data class EventBean(
    var userId: String,
    var url: String,
    var etype: String,
    var title: String,
    var mode: String,
    var referer: String = "",
    var power: String = ""
)
