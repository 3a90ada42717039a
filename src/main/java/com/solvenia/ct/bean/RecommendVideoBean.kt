package com.solvenia.ct.bean

/**
 * des:推荐带mv歌曲信息
 */
data class RecommendVideoBean(

    var id: String,

    var cover: String,

    var videoUrl: String,

    var title: String,

    var duration: String,

    var timesdesc: String,

    var total: String,

    var createTime: String,

    var songName: String,

    var singerName: String

)
