package com.solvenia.ct.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.frame.base.loadImg
import com.common.frame.extension.navigateTo
import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.solvenia.ct.R
import com.solvenia.ct.bean.RecommendVideoBean
import com.solvenia.ct.constant.recommendVideoPlayMode
import com.solvenia.ct.ui.add.ExtractAudioActivity

/**
 * 推荐视频播放器：封面、标题、播放次数、播放模式(0 列表播放，1 单曲循环)和提取音乐
 * The views are found in init, which the base constructor calls, so they are lateinit and have
 * no initializer that would run later and clear them.
 */
class SampleCoverVideo : StandardGSYVideoPlayer {

    /**
     * 当前视频，封面跟着更新
     */
    var recommendVideo: RecommendVideoBean? = null
        set(value) {
            field = value
            thumbImage.loadImg(value?.cover)
        }

    lateinit var timesText: TextView
        private set

    lateinit var playModeIcon: ImageView
        private set

    private lateinit var thumbImage: ImageView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.video_layout_cover

    override fun init(context: Context) {
        super.init(context)
        findViewById<TextView?>(R.id.title)?.let { mTitleTextView = it }
        thumbImage = findViewById(R.id.thumbImage) ?: ImageView(context)
        timesText = findViewById(R.id.tvPlayCount) ?: TextView(context)
        playModeIcon = findViewById(R.id.ivLoop) ?: ImageView(context)
        playModeIcon.setOnClickListener { changePlayMode() }
        listOfNotNull(findViewById<View?>(R.id.tvExtractAudio), findViewById<View?>(R.id.ivExtractAudio)).forEach {
            it.setOnClickListener { extractAudio() }
        }
    }

    /**
     * 切换播放模式并通知推荐页
     */
    private fun changePlayMode() {
        recommendVideoPlayMode = if (recommendVideoPlayMode == 0) 1 else 0
        playModeIcon.setImageResource(if (recommendVideoPlayMode == 0) R.drawable.ic_loop_white else R.drawable.ic_play_list)
        postEvent("videoPlayModeChange", recommendVideoPlayMode)
    }

    /**
     * 提取当前视频的音乐
     */
    private fun extractAudio() {
        val video = recommendVideo ?: return
        ActivityManager.currentActivity?.navigateTo(
            ExtractAudioActivity::class.java,
            "originalUrl" to video.videoUrl,
            "path" to video.videoUrl,
            "songName" to video.songName,
            "singerName" to video.singerName,
            "isRecommend" to true
        )
    }
}
