/*
 * Runs a player screen that can appear over the lock screen, showing a clock, the song's cover,
 * title and artist, and scrolling lyrics. It adds itself to MusicPlayerService.playbackListeners
 * in initView and removes itself in onDestroy. onProgressUpdate then drives the lyric view. Named
 * events arriving through onReceiveEvent update the song details and the play button, or close the
 * screen. A 500 ms interval refreshes the time and date. The buttons pass commands to
 * PlayerManager, and a completed swipe finishes the activity.
 */
package com.solvenia.ct.ui.play

import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.loadImage
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.TimeUtil
import com.solvenia.ct.R
import com.solvenia.ct.bean.PlayStatusEvent
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.ActivityLockScreenPlayBinding
import com.solvenia.ct.player.MusicPlayerService
import kotlinx.coroutines.Job
import com.solvenia.ct.player.PlaybackEventListener
import com.solvenia.ct.player.PlayerManager

/** 锁屏activity作为播放器界面 */
@BindEventListener
class LockScreenPlayActivity : BaseActivity<BaseViewModel, ActivityLockScreenPlayBinding>(),
    PlaybackEventListener {


    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun layoutId(): Int = R.layout.activity_lock_screen_play

    override fun initData() {

    }

    override fun initView() {
        MusicPlayerService.playbackListeners.add(this)
        // The first state is read directly from PlayerManager, because the events only report
        // later changes.
        val song = PlayerManager.currentSong()
        binding.ivCover.loadImage(song?.coverUrl, R.drawable.ic_song_cover)
        updatePlayStatus(PlayerManager.isPlaying())
        song?.let { setData(it) }
    }



    override fun initListener() {
        binding.slideLayout.setOnSildingFinishListener { onSlideFinish() }
        binding.previousButton.setOnClickListener { onPreviousClick(it) }
        binding.nextButton.setOnClickListener { onNextClick(it) }
        binding.playButton.setOnClickListener { togglePlayback(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are added before super.onCreate, so the window has them from the start: it
        // shows over the keyguard, wakes the display, dismisses the keyguard and keeps the screen
        // on while visible.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
        // The job is given lifecycleScope, and onDestroy does not call cancelTimeJob.
        startTimeJob()
        // The container is looked up by id and may be missing, so the safe call skips the colour
        // change in that case.
        findViewById<FrameLayout>(R.id.fl_activity_container)
            ?.setBackgroundColor(com.common.frame.extension.getColor(R.color.color_111111))
        binding.slideLayout.setTouchView(binding.touchView)
    }

    override fun onDestroy() {
        // Removing this activity keeps the shared static listener set from holding on to it after
        // destruction.
        MusicPlayerService.playbackListeners.remove(this)
        super.onDestroy()
    }

    private var timeJob: Job? = null
    private fun startTimeJob() {
        // Any earlier job is cancelled first, so repeated calls never leave two tickers writing
        // the same views.
        cancelTimeJob()
        // Each tick formats the current time twice, once with the HHMM format for the clock and
        // once with the WEEK format for the date, so a minute change appears within half a second.
        timeJob = TimeUtil.interval(500, {
            val current = System.currentTimeMillis()
            binding.timeText.text = TimeUtil.getTime(current, TimeUtil.DATE_FORMAT_HHMM)
            binding.dateText.text = TimeUtil.getTime(current, TimeUtil.DATE_FORMAT_WEEK)
        }, lifecycleScope)
    }

    private fun cancelTimeJob() {
        timeJob?.cancel()
        timeJob = null
    }


    private fun onSlideFinish() {
        finish()
        // Passing 0,0 suppresses the exit animation, so only the swipe itself is seen.
        overridePendingTransition(0, 0)
    }

    private fun onPreviousClick(view: View) {
        try {
            // When service is null nothing happens, and a RemoteException from the call is only
            // printed.
            PlayerManager.service?.previous()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private fun onNextClick(view: View) {
        try {
            PlayerManager.service?.next()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private fun togglePlayback(view: View) {
        PlayerManager.togglePlay()
    }

    // 用户界面动作事件 end ------------------------------------------------------------------------------------//

    override fun onProgressUpdate(position: Long, duration: Long) {
        val currentSong = PlayerManager.currentSong()
        // The song's lyricsOffset is added to the playback position, so position 10000 with offset
        // 500 highlights the lyric at 10500. This assumes a current song exists.
        binding.lyricView.setCurrentTimeMillis(position + currentSong!!.lyricsOffset)
    }

    // 事件接收 start ------------------------------------------------------------------------//

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "playSongChange" -> {
                // A null payload, or one that is not a SongBean, closes the lock screen.
                val song = data as? SongBean
                if (song != null) {
                    setData(song)
                } else {
                    finish()
                }
            }
            "playStatusChange" -> updatePlayStatus((data as PlayStatusEvent).isPlaying)
            "songInfoUpdate" -> {
                val newSong = (data as SongBean)
                val currentSong = PlayerManager.currentSong()
                // Only applies updates for the song now playing, and leaves the lyrics unchanged.
                if (currentSong!!.songId == newSong.songId) {
                    binding.titleText.text = newSong.name
                    binding.artistText.text = newSong.author
                    binding.ivCover.loadImage(newSong.coverUrl, R.drawable.ic_song_cover)
                }
            }

        }
    }

    // 播放状态 ------------------------------------------------------------------------//

    private fun updatePlayStatus(isPlaying: Boolean) {
        // The icon shows the state: the stop image while playing, the start image while paused.
        binding.playButton.setImageResource(
            if (isPlaying) R.drawable.ic_play_stop_white else R.drawable.ic_play_start_white
        )
    }

    // 界面控制 ------------------------------------------------------------------------//

    private fun setData(song: SongBean) {
        // Unlike the songInfoUpdate branch, this also replaces the lyric content.
        binding.lyricView.setLyricContent(song.lyrics)
        binding.titleText.text = song.name
        binding.artistText.text = song.author
        binding.ivCover.loadImage(song.coverUrl, R.drawable.ic_song_cover)
    }

}
