/*
 * Keeps app-wide settings, device and playback state as top-level vars whose reads and writes go
 * through DataStoreConfig delegates with the defaults shown. Collection entries use jsonProperty
 * with a TypeToken, so the helpers edit the collection the getter returns and then assign it back,
 * which is what calls the setter. The sort helpers turn a stored integer into a comparator, and
 * getSortOrder maps menu labels to those integers. logout resets the login entries, and playReport
 * sends at most one play report per user per day, using playReportRecord.
 */
package com.solvenia.ct.constant

import com.common.frame.cache.DataStoreConfig
import com.common.frame.utils.TimeUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvenia.ct.bean.AppInfo
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.bean.TimeCloseBean
import com.solvenia.ct.bean.UserBean
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.player.playqueue.PlayQueueManager
import com.solvenia.ct.util.SortKeyUtil

/**
 * One shared Gson, created on first use; the appInfo default below calls it when that default is
 * evaluated.
 */
val gson by lazy {
    Gson()
}

var oaid by DataStoreConfig.property("")

var umPid by DataStoreConfig.property("")

/**
 * 登录方式
 */
var loginMode by DataStoreConfig.property("")

/**
 * 是否第一次启动APP
 */
var isFirstStart by DataStoreConfig.property(true)

/**
 * 是否显示隐私协议
 */
var isShowAgreement by DataStoreConfig.property(false)

/**
 * 是否VIP
 */
var isMember by DataStoreConfig.property(false)

/**
 * 服务器端配置
 */
var appInfo by DataStoreConfig.property(
    gson.fromJson(
        "{\"dataDictionary\":{\"userAgree\":\"https://web.site-a.example/music/agreement/userAgree.html\",\"paymentAgree\":\"https://pay.site-b.example/zpai/agreement/memberAgree.html\",\"shareContent\":\"隐私盾内容\",\"privateAgree\":\"https://web.site-a.example/music/agreement/privateAgree.html\",\"shareTitle\":\"隐私盾标题\",\"shareUrl\":\"https://sj.qq.com/myapp/detail.htm?apkName=com.solvenia.ct&amp;info=YOUR_INFO_ID\",\"showad\":true,\"appDomainUrl\":\"https://api.site-a.example/\",\"useHelp\":\"http://cdn.site-a.example/dun/dist/usehelp.html\",\"memberlock\":\"https://api.site-a.example/dun/dist/memberlock.html?paymentId=\"},\"startPopPage\":true,\"branners\":{\"array\":[{\"img\":\"https://promo.site-c.example/adsimg/1.jpg\",\"name\":\"寻迹-手机定位找人\",\"type\":\"url\",\"target\":\"https://promo.site-c.example/dist/down1.html\"},{\"img\":\"http://cdn.site-a.example/phone/usericon/bsq.png\",\"name\":\"聊天交友语音变声变音软件\",\"type\":\"url\",\"target\":\"https://a.app.qq.com/o/simple.jsp?pkgname=com.solvenia.ct&amp;channel=YOUR_CHANNEL_ID&amp;fromcase=60001\"}],\"brand\":\"HUAWEI\"}}",
        AppInfo::class.java
    )
)

/**
 * 用户信息
 */
var userInfo by DataStoreConfig.property(UserBean())

/**
 * logout clears this together with loginMode, isMember and userInfo.
 */
var isLogin by DataStoreConfig.property(false)

/**
 * 是否关闭个性化
 */
var isCloseIndividuation by DataStoreConfig.property(false)

/**
 * 登录时是否弹窗
 */
var loginShowDialog by DataStoreConfig.property(false)

/**
 * 是否第一次启动APP
 */
var isFirstStartApp by DataStoreConfig.property(true)

/**
 * AndroidId
 */
var androidId by DataStoreConfig.property("")

/**
 * Mac地址
 */
var mac by DataStoreConfig.property("")

/**
 * IMEI
 */
var imei by DataStoreConfig.property("")

/**
 * 播放位置
 */
var playPosition by DataStoreConfig.property(-1)

/**
 * 当前播放进度
 */
var position by DataStoreConfig.property(-1L)

/**
 * 当前歌单ID
 */
var playListId by DataStoreConfig.property(-1)

/**
 * 播放模式
 */
var playMode by DataStoreConfig.property(PlayQueueManager.PLAY_MODE_LOOP)

/**
 * 当前播放的歌曲ID
 */
var saveCurrentSongId by DataStoreConfig.property(0)

/**
 * 自定义铃声路径
 */
var ringtonePath by DataStoreConfig.property("")

/**
 * 自定义闹钟路径
 */
var alarmPath by DataStoreConfig.property("")

/**
 * Default order for getPlaySort; 0 or any value other than 1 to 3 sorts newest first. The values
 * match what getSortOrder returns.
 */
var songSortOrder by DataStoreConfig.property(0)

/**
 * Read by getSongMenuSort; only 1 and 3 reorder, and every other value keeps the given order.
 */
var songMenuSortOrder by DataStoreConfig.property(0)

var isFirstShowMainTutorial by DataStoreConfig.property(true)

var showExperienceTips by DataStoreConfig.property(true)

/**
 * 是否显示新用户
 */
var isShowNewUser by DataStoreConfig.property(true)

/**
 * 首页搜索提示
 */
var isShowSearchTips by DataStoreConfig.property(true)

/**
 * 同时播放音频
 */
var isTogetherPlayAudio by DataStoreConfig.property(false)

/**
 * 定时关闭相关数据
 */
var timeCloseData by DataStoreConfig.property(TimeCloseBean())

/**
 * 上一次自定义定时的时间
 */
var lastCustomTime by DataStoreConfig.property(0)

/**
 * 上一次定时关闭的时间戳
 */
var lastTimeCloseTimestamp by DataStoreConfig.property(0L)

var canRequestViVoMusic by DataStoreConfig.property(true)

var showLockScreenLyric by DataStoreConfig.property(false)

var showNotificationPermissionDialog by DataStoreConfig.property(true)

/**
 * 推荐视频的播放样式
 */
var recommendVideoPlayMode by DataStoreConfig.property(0)

/**
 * 权限拒绝次数记录
 */
var permissionDenyList by DataStoreConfig.jsonProperty(object : TypeToken<MutableMap<String, Int>>() {}, mutableMapOf())

/**
 * 播放上报记录，按userId保存上报时间戳
 */
var playReportRecord by DataStoreConfig.jsonProperty(object : TypeToken<MutableMap<String, Long>>() {}, mutableMapOf())

/**
 * 播放列表
 */
var playList by DataStoreConfig.jsonProperty(object : TypeToken<MutableList<SongBean>>() {}, mutableListOf())

/**
 * 往播放列表添加一首歌曲
 */
fun SongBean?.addToPlayList(): Boolean {
    // The return inside this inline let leaves the whole function with true; a null receiver falls
    // through to false.
    this?.let {
        // Changing the returned list does not call the delegate's setter; the assignment back is
        // what hands the changed list to it.
        playList = playList.apply {
            // No duplicate check, so the same song can be added twice.
            add(it)
        }
        return true
    }
    return false
}

/**
 * 往播放列表添加多首歌曲
 */
fun List<SongBean>?.addToPlayList(): Boolean {
    this?.let {
        // Appends in the given order; an empty list still returns true.
        playList = playList.apply {
            addAll(it)
        }
        return true
    }
    return false
}

/**
 * 将播放列表里的歌曲根据参数进行排序
 */
fun List<SongBean>.getPlaySort(sortOrder: Int = songSortOrder, isTop: Boolean = false): List<SongBean> {
    // sortedWith returns a new list and leaves the receiver as it is. Example: timestamps [5, 9,
    // 2] give [2, 5, 9] for order 1 and [9, 5, 2] for the default.
    return when (sortOrder) {
        1 -> {
            sortedWith { o1, o2 ->
                compareValues(o1.timestamp, o2.timestamp)
            }
        }
        2 -> {
            // compareValues puts a null key before any non-null key.
            sortedWith { o1, o2 ->
                compareValues(SortKeyUtil.sortKey(o1.author), SortKeyUtil.sortKey(o2.author))
            }
        }
        3 -> {
            sortedWith { o1, o2 ->
                compareValues(SortKeyUtil.sortKey(o1.name), SortKeyUtil.sortKey(o2.name))
            }
        }
        else -> {
            // The arguments are swapped, so this sorts by timestamp in descending order.
            sortedWith { o1, o2 ->
                compareValues(o2.timestamp, o1.timestamp)
            }
        }
    }
}

/**
 * 将歌单根据保存的排序方式进行排序
 */
fun List<SongMenuData>.getSongMenuSort(): List<SongMenuData> {
    // Order 1 sorts by songMenu.position in ascending order; 2 has no branch of its own and falls
    // to else.
    return when (songMenuSortOrder) {
        1 -> {
            sortedWith { o1, o2 ->
                compareValues(o1.songMenu.position, o2.songMenu.position)
            }
        }
        3 -> {
            sortedWith { o1, o2 ->
                compareValues(SortKeyUtil.sortKey(o1.songMenu.name), SortKeyUtil.sortKey(o2.songMenu.name))
            }
        }
        else -> {
            // Returns the same list object, not a copy.
            this
        }
    }
}

/**
 * 获取排序字段
 */
fun getSortOrder(type: String): Int {
    // Labels must match exactly; any other string gives 0, the newest-first order.
    return when (type) {
        "从旧到新排序" -> {
            1
        }
        "按歌手名A-Z排序" -> {
            2
        }
        "按歌曲名A-Z排序" -> {
            3
        }
        else -> {
            0
        }
    }
}

/**
 * 往播放列表删除某一首歌
 */
fun SongBean?.removeFromPlayList(): Boolean {
    // remove uses SongBean equality and drops only the first match; it still returns true when the
    // song was not in the list.
    this?.let {
        playList = playList.apply {
            remove(it)
        }
        return true
    }
    return false
}

/**
 * 是否可以显示广告
 */
fun getCanShowAd() = appInfo.dataDictionary.showad && !isCloseIndividuation && !isMember

/**
 * 退出登录
 */
fun logout() {
    // Each login entry goes back to its declared default; playback state and playList are left as
    // they are.
    loginMode = ""
    isMember = false
    userInfo = UserBean()
    isLogin = false
}

/**
 * 播放上报
 * 当前用户没有上报记录，或者上报的不是今天时才上报
 */
fun playReport() {
    // The map is changed in place here and written back at the end of the block.
    playReportRecord.run {
        val userId = userInfo.userId
        if (containsKey(userId)) {
            // A key that is present with a null value is treated as never reported.
            if (get(userId) == null) {
                NetManager.save("播放音乐")
                put(userId, System.currentTimeMillis())
            } else {
                // Reports again only when TimeUtil.isToday says the stored timestamp is not today.
                if (!TimeUtil.isToday(get(userId)!!)) {
                    NetManager.save("播放音乐")
                    put(userId, System.currentTimeMillis())
                }
            }
        } else {
            // A user with no entry is recorded and then reported. Here the record is stored before
            // the report is sent.
            put(userId, System.currentTimeMillis())
            NetManager.save("播放音乐")
        }
        // Writes the map back on every call, even when nothing changed.
        playReportRecord = this
    }
}
