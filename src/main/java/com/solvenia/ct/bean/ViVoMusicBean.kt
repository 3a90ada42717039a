package com.solvenia.ct.bean

/**
 * 首次启动时导入的背景音乐，total 为时长
 */
data class ViVoMusicBean(
    var songName: String,
    var singerName: String,
    var musicUrl: String,
    var total: Long,
    var coverUrl: String
)
