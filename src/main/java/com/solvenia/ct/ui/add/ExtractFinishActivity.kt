/*
 * Shows the result of an audio extraction, filling name, duration, time, storage path and cover
 * from the SongBean passed in the intent. The click handlers send that same bean to the ringtone
 * dialog, the playlist dialog, sharing, or the player service's queue. They can also return to the
 * search or video-picking screen, chosen by the isSearch and isLocal flags. An EmptyVideoPlayer
 * swaps the play icon through its listener, and is paused in onPause and released in onDestroy.
 */
package com.solvenia.ct.ui.add

import android.os.RemoteException
import androidx.core.view.isVisible
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.loadImage
import com.common.frame.extension.navigateTo
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.TimeUtil
import com.common.frame.utils.Utils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.solvenia.ct.R
import com.solvenia.ct.ad.AdManager
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.databinding.ActivityExtractFinishBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.ui.main.MainActivity
import com.solvenia.ct.ui.search.SearchActivity
import com.solvenia.ct.ui.video.SelectVideoActivity
import com.solvenia.ct.ui.web.WebActivity
import com.solvenia.ct.util.ShareUtil
import com.solvenia.ct.widget.AddToSongMenuDialog
import com.solvenia.ct.widget.SetRingtoneDialog
import com.solvenia.ct.widget.video.EmptyVideoPlayer

class ExtractFinishActivity : BaseActivity<BaseViewModel, ActivityExtractFinishBinding>() {

    /**
     * Null when the "data" extra is missing or not a SongBean; every action below then runs with
     * null or does nothing.
     */
    private val data: SongBean? by lazy { intent.extras?.get("data") as? SongBean }
    /**
     * Both flags fall back to false when their extra is absent or not a Boolean.
     */
    private val isLocal: Boolean by lazy { intent?.extras?.get("isLocal") as? Boolean ?: false }
    private val isSearch: Boolean by lazy { intent?.extras?.get("isSearch") as? Boolean ?: false }
    private val videoPlayer: EmptyVideoPlayer by lazy { EmptyVideoPlayer(Utils.app) }

    override fun layoutId() = R.layout.activity_extract_finish

    override fun initListener() {
        binding.ivPlay.setOnClickListener { onActionClick() }
        binding.tvBackHome.setSingleClick { navigateTo(MainActivity::class.java) } //完成
        binding.tvSetRing.setSingleClick { // 设置为铃声
            NetManager.save("设置铃声")
            // Passes data even when it is null, unlike the playlist action below, which skips a
            // null bean.
            SetRingtoneDialog(data).show(this@ExtractFinishActivity)
        }
        binding.tvAddToSongMenu.setSingleClick { // 添加到歌单
            data?.let { AddToSongMenuDialog(it).show(this@ExtractFinishActivity) }
        }
        binding.tvShareWechat.setSingleClick { // 分享
            ShareUtil.shareMusic(data?.path, data?.name, data?.coverUrl)
        }
        binding.tvContinueExtract.setSingleClick { // 再来一首
            // The search flow goes back to SearchActivity; otherwise the video picker opens on
            // position 1 for local sources and 0 otherwise.
            if (isSearch) navigateTo(SearchActivity::class.java)
            else navigateTo(SelectVideoActivity::class.java, "position" to (if (isLocal) 1 else 0))
        }
        binding.tvHq.setSingleClick {
            WebActivity.startTo(
                this@ExtractFinishActivity,
                appInfo.dataDictionary.hqurl,
                ""
            )
        }
    }

    /** 播放 */
    private fun onActionClick() {
        try {
            // When the service is not bound, the safe call skips queuing without notice; a
            // RemoteException from the bound service is only printed.
            PlayerManager.service?.insertNext(data)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        data?.let {
            binding.tvName.text = it.name
            binding.tvDuration.text = TimeUtil.formatDuring(it.duration)
            binding.tvTime.text = TimeUtil.getTime(it.timestamp)
            binding.tvPath.text = "存储路径：${it.path}"
            binding.ivCover.loadImage(it.coverUrl, R.drawable.ic_empty)
            // Sent only when a song is present.
            postEvent("songUpdate", false)

            videoPlayer.listener = object : EmptyVideoPlayer.OnVideoListener {
                override fun updateStartImage() {
                    // Stop icon while playing, start icon in any other state.
                    if (videoPlayer.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                        binding.ivPlay.setImageResource(R.drawable.ic_play_song_stop)
                    } else {
                        binding.ivPlay.setImageResource(R.drawable.ic_play_song_start)
                    }
                }
            }
        }
        // Hides the button that opens hqurl when the URL is null or blank.
        binding.tvHq.isVisible = !appInfo.dataDictionary.hqurl.isNullOrBlank()
    }

    override fun initData() {
        AdManager.loadBannerAd(this, "YOUR_BANNER_AD_ID", binding.banner)
    }

    override fun onDestroy() {
        // Frees the player before the base teardown.
        videoPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
    }

}
