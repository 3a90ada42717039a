/*
 * A full-screen dialog for the current song, with a two-page pager, a seek bar and playback
 * controls, which also runs the lyric searches for both pages. Button clicks go to PlayerManager
 * or its remote player. Playback state comes back in two ways: EventBus messages for play status
 * and song changes, and progress callbacks from MusicPlayerService. Both are registered in
 * initView and removed in onDestroy. Lyric searches go through PlayViewModel, and their results
 * arrive on dataEvent, where they are saved and then shown on the current song's pages.
 */
package com.solvenia.ct.ui.play

import android.os.RemoteException
import android.view.Gravity
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.frame.base.BaseDialogFragment
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.TimeUtil
import com.solvenia.ct.R
import com.solvenia.ct.bean.PlayStatusEvent
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.DialogPlayMusicBinding
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.player.MusicPlayerService
import com.solvenia.ct.player.PlaybackEventListener
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.player.playqueue.PlayQueueManager
import com.solvenia.ct.widget.PlayListDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 全屏播放弹窗：第 0 页 PlayFragment（封面、歌词），第 1 页 LyricFragment（全屏歌词），下方进度条与播放控制。
 * It also runs the lyric search both pages ask for through getLyrics / againSearchLyrics.
 */
class PlayMusicDialog : BaseDialogFragment<DialogPlayMusicBinding>(), PlaybackEventListener {
    private val viewModel by viewModels<PlayViewModel>()
    var deleteListener: (() -> Unit)? = null

    /**
     * Each page is created once, and the adapter hands back these same instances, so the dialog
     * can call into them directly. Their views may not exist yet, so callers check view first.
     */
    private val playFragment = PlayFragment()
    private val lyricFragment = LyricFragment()

    /** The song whose lyrics are being fetched, so both pages asking start one request. */
    private var searchingSong: SongBean? = null

    /** While the thumb is held, progress updates leave the seek bar alone. */
    private var isTracking = false

    override fun initListener() {
        // The song's more actions, removing it included, are PlayFragment's.
        binding.ivMore.setSingleClick {
            playFragment.showSongMoreActionDialog()
        }
        binding.ivTab0.setSingleClick { setViewPagerCurrentItem(0) }
        binding.ivTab1.setSingleClick { setViewPagerCurrentItem(1) }
        // Keeps the tab icons matched to the page, whether the page changed by a swipe or by a tab
        // click.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.ivTab0.isSelected = position == 0
                binding.ivTab1.isSelected = position == 1
            }
        })
        binding.ivMode.setSingleClick {
            binding.ivMode.setImageResource(PlayQueueManager.updatePlayModeGetIcon(false, true))
        }
        binding.ivBack.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.ivQueue.setSingleClick {
            PlayListDialog().show(this)
        }
        // The player is reached through calls that can throw RemoteException. A failed call is
        // only printed, and the UI does not change.
        binding.ivPrev.setOnClickListener {
            try {
                PlayerManager.player?.previous()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        binding.ivNext.setOnClickListener {
            try {
                PlayerManager.player?.next()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        binding.ivPlay.setOnClickListener {
            PlayerManager.togglePlayPause()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTracking = true
            }

            // Seeks only when the thumb is released, so one drag sends one seekTo. The progress
            // uses the same unit as the position given to onProgressUpdate, because that method
            // sets max from the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTracking = false
                seekBar?.also {
                    val progress = it.progress
                    try {
                        PlayerManager.player?.seekTo(progress)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    override fun initView() {
        // onDestroy undoes both registrations below.
        EventBus.getDefault()
            .register(this)
        // receive playback progress callbacks from the player service
        MusicPlayerService.progressListeners.add(this)
        val song = PlayerManager.currentSong()
        // Shows a duration before the first progress callback arrives. With no current song it
        // shows 0.
        binding.tvDuration.text = TimeUtil.formatTime(song?.duration ?: 0L)
        // With only two pages, a limit of 1 lets the page next to the shown one be built as well,
        // so a lyric result usually reaches both pages.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) playFragment else lyricFragment
        }
        binding.ivTab0.isSelected = true
        // With no player, or if the remote call fails, the button shows the start icon.
        val isPlaying = try {
            PlayerManager.player?.isPlaying ?: false
        } catch (e: RemoteException) {
            e.printStackTrace()
            false
        }
        updatePlayStatus(isPlaying)
        binding.ivMode.setImageResource(PlayQueueManager.updatePlayModeGetIcon(false, false))
    }

    /** The pages show the song itself; here the seek bar and times start over. */
    private fun setData(song: SongBean) {
        binding.seekBar.progress = 0
        binding.tvPosition.text = TimeUtil.formatTime(0L)
        binding.tvDuration.text = TimeUtil.formatTime(song.duration)
    }

    override fun initViewObservable() {
        viewModel.dataEvent.observe(this) {
            // Results that are not a SongBean are dropped.
            val song = it.result as? SongBean ?: return@observe
            when (it.action) {
                // Searched: the lyrics found, or "" when there are none.
                "getLyrics" -> onLyricsResult(song, true)
                // A search after editing the name found nothing: the lyric area goes away.
                "hideLyrics" -> onLyricsResult(song, false)
            }
        }
    }

    fun setViewPagerCurrentItem(index: Int) {
        binding.viewPager.currentItem = index
    }

    /** Searches the song's lyrics once; both pages call this for a song never searched. */
    fun getLyrics(song: SongBean) {
        // Example: PlayFragment and LyricFragment both ask for song 7. The first call sets
        // searchingSong and starts the request, and the second returns here. onLyricsResult clears
        // searchingSong, so a later call for song 7 searches again.
        if (searchingSong?.songId == song.songId) return
        searchingSong = song
        viewModel.getLyrics(song)
    }

    /** Searches again after the song's name or singer was edited. */
    fun againSearchLyrics(song: SongBean) {
        // Unlike getLyrics, there is no guard here. An edit always starts a new search and
        // replaces searchingSong.
        searchingSong = song
        song.isAgainSearchLyrics = true
        viewModel.againSearchLyrics(song)
    }

    /** Marks the song searched, keeps it, and shows the result on the pages already built. */
    private fun onLyricsResult(song: SongBean, show: Boolean) {
        // Clearing this first lets the next getLyrics call for the same song search again.
        searchingSong = null
        // The song is marked searched even when the result hides the lyrics, and it is saved
        // before the current-song check. So a result for a song that has stopped playing is still
        // kept but not shown.
        song.isSearchedLyrics = true
        SongManager.updateSong(song)
        PlayerManager.updateSong(song)
        if (PlayerManager.currentSong()?.songId != song.songId) return
        if (playFragment.view != null) {
            if (show) playFragment.setLyrics(song) else playFragment.hideLyrics()
        }
        if (lyricFragment.view != null) {
            if (show) lyricFragment.setLyrics(song) else lyricFragment.hideLyrics()
        }
    }

    override fun onDestroy() {
        MusicPlayerService.progressListeners.remove(this)
        EventBus.getDefault()
            .unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        // A playSongChange message with no SongBean ends the dialog, because the elvis returns
        // dismissAllowingStateLoss.
        when (msg.code) {
            "playStatusChange" -> {
                updatePlayStatus((msg.data as PlayStatusEvent).isPlaying)
            }
            "playSongChange" -> {
                // With no song left the player closes.
                setData(msg.data as? SongBean ?: return dismissAllowingStateLoss())
            }
        }
    }

    override fun onProgressUpdate(
        currentPosition: Long,
        duration: Long
    ) {
        // While the thumb is held, the seek bar and both times stay as they are. The first
        // callback after release brings them up to date.
        if (isTracking) return
        // Progress and max both come from the service's position and duration, so the bar fills at
        // the ratio of the two.
        binding.seekBar.progress = currentPosition.toInt()
        binding.seekBar.max = duration.toInt()
        binding.tvPosition.text = TimeUtil.formatTime(currentPosition)
        binding.tvDuration.text = TimeUtil.formatTime(duration)
    }

    private fun updatePlayStatus(isPlaying: Boolean) {
        // Shows the stop icon while playing and the start icon while paused.
        val playRes = if (isPlaying) R.drawable.ic_play_song_stop else R.drawable.ic_play_song_start
        binding.ivPlay.setImageResource(playRes)
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int
        = R.layout.dialog_play_music
    /**
     * Bottom gravity together with match-parent height makes the dialog fill the screen.
     */
    override fun getGravity(): Int
        = Gravity.BOTTOM
    override fun getHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT
}
