package com.solvenia.ct.bean

/**
 * h5 打点数据，按构造参数顺序传值
 */
data class EventJson(
    var id: String,
    var udid: String,
    var userId: String,
    var platform: String,
    var url: String,
    var efrom: String,
    var etype: String,
    var title: String,
    var page: String,
    var mode: String,
    var referer: String,
    var channel: String,
    var network: String,
    var sysVersion: String,
    var appVersion: String,
    var timestamp: String,
    var ext1: String,
    var ext2: String,
    var ext3: String,
    var ext4: String,
    var ext5: String,
    var ext6: String,
    var manufacturer: String,
    var model: String,
    var packageName: String
)
