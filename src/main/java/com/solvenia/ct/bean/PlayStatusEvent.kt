package com.solvenia.ct.bean

/**
 *播放服务状态事件
 */
data class PlayStatusEvent(var isPrepared:Boolean,var isPlaying:Boolean,var percent: Long =0)
