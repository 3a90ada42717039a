package com.solvenia.ct.bean

/**
 * title 为显示的名称，type 为取值(格式或码率)
 */
data class AudioTypeBean(var title: String, var type: String)
