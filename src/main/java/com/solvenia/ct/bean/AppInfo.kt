/*
 * Mirrors the startup response: AppInfo wraps one DataDictionary of switches, texts and links, a
 * list of promotion images in Branners, and a startPopPage flag. All properties are vars, so code
 * can change the parsed config in place, and Constant reads the agreement links from it on each
 * access. Gson matches field names to keys as written, so spellings such as branners and showad
 * can't be renamed on their own.
 */
package com.solvenia.ct.bean

/**
 * 服务器端配置 (/start/up)
 * Every field has a default, so Gson keeps the default for a key the server leaves out.
 */
data class AppInfo(
    var dataDictionary: DataDictionary = DataDictionary(),
    var startPopPage: Boolean = false,
    var branners: Branners = Branners()
)

/**
 * 配置字典
 */
data class DataDictionary(
    var userAgree: String = "",
    var privateAgree: String = "",
    var paymentAgree: String = "",
    /**
     * 自动续费协议
     */
    var autoAgree: String = "",
    var shareContent: String = "",
    var shareTitle: String = "",
    var shareUrl: String = "",
    /**
     * 是否显示广告
     */
    var showad: Boolean = false,
    /**
     * 2 跳过开屏广告
     */
    var isads: Int = 0,
    var appDomainUrl: String = "",
    var useHelp: String = "",
    /**
     * H5支付页面，后接paymentId
     */
    var memberlock: String = "",
    /**
     * 搜索框提示
     */
    var searchdesc: String? = null,
    /**
     * 搜索框为空时的默认搜索词
     */
    var searchword: String = "",
    /**
     * 首页显示搜索
     */
    var showhomesearch: Boolean = false,
    /**
     * 首页显示视频教程
     */
    var showspjc: Boolean = false,
    /**
     * 首页显示推荐模块
     */
    var tjmk: Boolean = false,
    /**
     * 首页显示去除广告
     */
    var ycgg: Boolean = false,
    /**
     * 视频教程地址
     */
    var syjc: String = "",
    /**
     * 高品质音乐链接
     */
    var hqurl: String? = null,
    /**
     * "quick" 搜索结果直接下载
     */
    var mode: String = "",
    /**
     * "ads" 用激励视频代替开通会员
     */
    var type: String = "",
    /**
     * 支付前需要登录
     */
    var prelogin: Boolean = false,
    var wxpay: Boolean = false,
    var alipay: Boolean = false,
    /**
     * 支付前弹出订阅确认
     */
    var autotips: Boolean = false
)

/**
 * 推广图片
 */
data class Branners(
    var array: MutableList<BrannerItem> = mutableListOf(),
    var brand: String = ""
)

/**
 * With a default for every parameter, Kotlin also gives the class a no-argument constructor, which
 * is how these defaults survive parsing.
 */
data class BrannerItem(
    var img: String = "",
    var name: String = "",
    var type: String = "",
    var target: String = ""
)
