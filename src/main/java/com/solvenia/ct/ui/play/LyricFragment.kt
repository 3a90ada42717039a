/*
 * Shows the current song's lyrics inside a parent PlayMusicDialog. It adds itself to
 * MusicPlayerService.playbackListeners in initView and removes itself in onDestroy, and progress
 * callbacks scroll the lyric view. On every onResume, setData looks at the current song and either
 * shows its lyrics, asks the parent to fetch them, or shows a prompt. That prompt's dialog lets
 * the user edit the title and artist, and then asks the parent to search again. Dragging the lyric
 * view seeks to that point and starts playback if it was paused.
 */
package com.solvenia.ct.ui.play

import android.os.RemoteException
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.common.frame.base.BaseFragment
import com.common.frame.extension.debugLog
import com.common.frame.extension.setSingleClick
import com.common.frame.widget.CommonTipsDialog
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.FragmentLyricBinding
import com.solvenia.ct.manager.DialogManager
import com.solvenia.ct.player.MusicPlayerService
import com.solvenia.ct.player.PlaybackEventListener
import com.solvenia.ct.player.PlayerManager

class LyricFragment : BaseFragment<PlayViewModel, FragmentLyricBinding>(),
PlaybackEventListener {
    override fun layoutId(): Int {
        return R.layout.fragment_lyric
    }

    override fun initData() {
    }

    override fun initView() {
        MusicPlayerService.playbackListeners.add(this)
    }


    override fun onDestroy() {
        MusicPlayerService.playbackListeners.remove(this)
        super.onDestroy()
    }
    /**
     * This getter runs on every access and yields null when the parent is not a PlayMusicDialog,
     * in which case the fetch and re-search calls are skipped.
     */
    private val playMusicDialog get() = parentFragment as? PlayMusicDialog

    override fun initListener() {
        binding.lyricView.setOnPlayerClickListener { position, time -> seekPlayback(position, time) }
        binding.tvWantLyrics.setSingleClick {
            //显示同步歌词提示弹框
            CommonTipsDialog().setTitle("")
                .setContent("完整无裁剪且与官方时长一样的歌曲，在设置准确的歌名和歌手后将同步歌词(可能会下载失败无法保证)")
                .setLeftText("歌名歌手无误")
                .setRightText("修改歌名歌手")
                .setRightCallback {
                    //弹框编辑歌手和歌名，并重新搜索歌词
                    DialogManager.showEditSongInfoDialog(activity, PlayerManager.currentSong()) {
                        // The edited song is passed to the parent to search for lyrics again.
                        playMusicDialog?.againSearchLyrics(it)
                    }
                }
                .show(this)
        }
    }

   /**
    * Hides everything first, using INVISIBLE for the lyric view and spacer so they keep their
    * space, then picks one case: non-blank lyrics are shown; a song not yet searched is fetched by
    * the parent while the panel stays blank; a searched song that has not been searched again gets
    * the prompt; otherwise everything stays hidden.
    */
   private  fun setData(data: SongBean) {
        binding.lyricView.visibility = View.INVISIBLE
        binding.space.visibility = View.INVISIBLE
        binding.tvWantLyrics.visibility = View.GONE
        val lyrics = data.lyrics
        if (!lyrics.isNullOrBlank()) {
            showLyrics(lyrics)
        } else if (!data.isSearchedLyrics) {
             playMusicDialog?.getLyrics(data)
        } else if (!data.isAgainSearchLyrics) {
            //显示搜索歌词按钮，点击后进入编辑歌名歌手界面
            binding.tvWantLyrics.visibility = View.VISIBLE
        }
    }

    private  fun showLyrics(lyrics: String) {
        binding.lyricView.visibility = View.VISIBLE
        binding.space.visibility = View.VISIBLE
        binding.tvWantLyrics.visibility = View.GONE
        binding.lyricView.setLyricContent(lyrics)
    }
    fun hideLyrics() {
        // GONE removes the views from the layout, unlike the INVISIBLE used in setData.
        binding.lyricView.visibility = View.GONE
        binding.space.visibility = View.GONE
        binding.tvWantLyrics.visibility = View.GONE
    }

    fun setLyrics(data: SongBean) {
        // Unlike setData, this shows the prompt whenever lyrics are blank, whatever the search
        // flags say.
        binding.lyricView.isInvisible = data.lyrics.isNullOrBlank()
        binding.space.isInvisible = data.lyrics.isNullOrBlank()
        binding.tvWantLyrics.isVisible = data.lyrics.isNullOrBlank()
        binding.lyricView.setLyricContent(data.lyrics)
    }
    private  fun seekPlayback(position: Long, time: String) {

        debugLog("$position", "@@ 滑动进度")
        try {
            // toInt keeps only the low 32 bits, so a position outside the Int range wraps around.
            PlayerManager.service?.seekTo(position.toInt())
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        // A seek made while paused also starts playback.
        if (!PlayerManager.isPlaying()){
            //进度被修改后，如果当前还是停止的，则需要马上播放歌曲
            PlayerManager.togglePlay()
        }
    }

    override fun onProgressUpdate(position: Long, duration: Long) {
        val currentSong =PlayerManager.currentSong()
        // The offset works as in the lock screen: the position plus lyricsOffset sets the
        // highlighted line. This assumes a current song exists.
        binding.lyricView.setCurrentTimeMillis(position + currentSong!!.lyricsOffset)
    }

    override fun onResume() {
        super.onResume()
        // The lyric state is worked out again each time the fragment resumes; with no current song
        // the views are left as they were.
        val currentSong = PlayerManager.currentSong()
        currentSong?.let { setData(it) }
    }
}
