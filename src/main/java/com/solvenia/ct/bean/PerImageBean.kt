package com.solvenia.ct.bean

/**
 * 视频帧缩略图，seconds 为帧时间(微秒)
 */
data class PerImageBean(var path: String, var seconds: Long = 0)
