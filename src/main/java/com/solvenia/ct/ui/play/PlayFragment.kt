/*
 * Shows the current song's title, author, cover and scrolling lyrics, and lets the user seek by
 * dragging the lyric view, edit song info, report lyric errors and open a more-actions dialog. The
 * fragment adds itself to the service's playback listener list in initView and removes itself in
 * onDestroy, and progress callbacks move the lyric view's time. Song changes come in through
 * onReceiveEvent. setData then shows the lyrics, shows a hint, or asks the parent PlayMusicDialog
 * to fetch lyrics, since the parent does all lyric fetching and re-searching.
 */
package com.solvenia.ct.ui.play

import android.os.RemoteException
import android.view.View
import com.common.frame.base.BaseFragment
import com.common.frame.base.loadImage
import com.common.frame.extension.debugLog
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.CommonTipsDialog
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.FragmentPlayBinding
import com.solvenia.ct.manager.DialogManager
import com.solvenia.ct.player.MusicPlayerService
import com.solvenia.ct.player.PlaybackEventListener
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.widget.SongCoverDialog
import com.solvenia.ct.widget.SongMoreActionDialog

/**
 * 歌曲播放控制页
 */
@BindEventListener
class PlayFragment : BaseFragment<PlayViewModel, FragmentPlayBinding>(), PlaybackEventListener {

    override fun layoutId(): Int {
        return R.layout.fragment_play
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivCover.setSingleClick {
            // A tap does nothing when no song is current; the dialog's listener reloads the cover
            // here with the URL it returns.
            PlayerManager.getCurrentSong()?.let {
                SongCoverDialog(it).apply {
                    setListener { coverUrl ->
                        this@PlayFragment.binding.ivCover.loadImage(coverUrl, R.drawable.ic_song_cover)
                    }
                }.show(this)
            }
        }
        //滑动进度条：跳转到对应位置，未在播放时开始播放
        binding.lyricView.setOnPlayerClickListener { position, _ ->
            debugLog(position.toString(), "@@ 滑动进度")
            try {
                // If musicService is null the seek is skipped; a RemoteException is only printed,
                // and the play check below still runs.
                PlayerManager.musicService?.seekTo(position.toInt())
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            // Starting playback after the seek means a drag while paused resumes from the dragged
            // position.
            if (!PlayerManager.isPlaying()) {
                PlayerManager.play()
            }
        }

        binding.tvWantLyrics.setSingleClick {
            // Only the right button is given a callback here, and it opens the editor for the
            // current song.
            CommonTipsDialog().setTitle("").setContent("完整无裁剪且与官方时长一样的歌曲，在设置准确的歌名和歌手后将同步歌词(可能会下载失败无法保证)").setLeftText("歌名歌手无误").setRightText("修改歌名歌手").setRightCallback {
                DialogManager.showEditSongInfoDialog(activity, PlayerManager.getCurrentSong()) {
                    //歌手歌名修改后，更新UI和重新获取歌词
                    binding.tvName.text = it.name
                    binding.tvAuthor.text = it.author
                    // After an edit, the parent dialog re-searches lyrics with the edited song.
                    getPlayMusicDialog()?.againSearchLyrics(it)
                }
            }.show(this)
        }

        binding.tvLyricsError.setSingleClick {
            // The callback hides the same four lyric views that hideLyrics hides.
            DialogManager.showLyricsErrorDialog(activity, PlayerManager.getCurrentSong()) {
                binding.lyricView.visibility = View.GONE
                binding.tvLyricsError.visibility = View.GONE
                binding.space.visibility = View.GONE
                binding.tvWantLyrics.visibility = View.GONE
            }
        }

        binding.ivLyrics.setSingleClick {
            // The switch to page 1 of the parent's pager only happens while lyrics are visible, so
            // an INVISIBLE or GONE lyric view makes the tap do nothing.
            if(binding.lyricView.visibility==View.VISIBLE){
                (parentFragment as? PlayMusicDialog)?.setViewPagerCurrentItem(1)
            }
        }
    }

    override fun initView() {
        // This must pair with the removal in onDestroy, or the service's list keeps a reference to
        // the fragment after it is destroyed.
        MusicPlayerService.playbackListeners.add(this)
        val currentSong = PlayerManager.getCurrentSong()
        // The cover loads even with no current song, so the placeholder drawable shows.
        binding.ivCover.loadImage(currentSong?.coverUrl, R.drawable.ic_song_cover)
        currentSong?.let { setData(it) }
    }
    override fun onDestroy() {
        MusicPlayerService.playbackListeners.remove(this)
        super.onDestroy()
    }

    override fun onProgressUpdate(position: Long, duration: Long) {
        val currentSong = PlayerManager.getCurrentSong() ?: return
        // The song's lyricsOffset shifts the position; for example, an offset of 500 and a
        // position of 10000 put the lyric view at 10500 ms.
        binding.lyricView.setCurrentTimeMillis(currentSong.lyricsOffset + position)
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "songInfoUpdate" -> {
                val song = data as SongBean
                // The display only changes when the updated song is the current one, matched by
                // songId.
                if (PlayerManager.getCurrentSong()?.songId == song.songId) {
                    //歌手歌名修改后，更新UI
                    binding.tvName.text = song.name
                    binding.tvAuthor.text = song.author
                    binding.ivCover.loadImage(song.coverUrl, R.drawable.ic_song_cover)
                }
            }
            "playSongChange"->{
                // A null or non-SongBean payload returns without touching the views.
                setData(data as? SongBean?:return)
            }

        }
    }

    private fun setData(data: SongBean) {
        //暂时隐藏歌词相关控件
        binding.lyricView.visibility = View.INVISIBLE
        binding.space.visibility = View.INVISIBLE
        binding.tvLyricsError.visibility = View.GONE
        binding.tvWantLyrics.visibility = View.GONE

        binding.tvName.text = data.name
        binding.tvAuthor.text = data.author
        binding.ivCover.loadImage(data.coverUrl, R.drawable.ic_song_cover)
        // There are three outcomes: lyrics present are shown; missing lyrics that were already
        // searched show the hint unless a re-search was done; missing lyrics that were never
        // searched are fetched by the parent.
        if (data.lyrics.isNullOrBlank()) {
            //搜索过自定义歌词，歌词依然未找到
            if (data.isSearchedLyrics) {
                //未重新设置歌手歌名时，显示【没有解析到歌词】的提示
                if (!data.isAgainSearchLyrics) {
                    binding.tvWantLyrics.visibility = View.VISIBLE
                }
            } else {
                //尝试获取歌词
                getPlayMusicDialog()?.getLyrics(data)
            }
        } else {
            showLyrics(data.lyrics!!)
        }
    }

    /**
     * 设置歌词解析，显示歌词
     */
    private fun showLyrics(lyrics: String) {
        //获取歌词成功，显示歌词
        binding.lyricView.visibility = View.VISIBLE
        //显示下载歌词错误的提示
        binding.tvLyricsError.visibility = View.VISIBLE
        binding.space.visibility = View.VISIBLE
        binding.tvWantLyrics.visibility = View.GONE
        binding.lyricView.setLyricContent(lyrics)
    }

    /**
     * 隐藏歌词
     */
    fun hideLyrics() {
        binding.lyricView.visibility = View.GONE
        binding.tvLyricsError.visibility = View.GONE
        binding.space.visibility = View.GONE
        binding.tvWantLyrics.visibility = View.GONE
    }

    fun setLyrics(data: SongBean) {
        // Blank lyrics make the lyric view and spacer INVISIBLE instead of GONE, so they keep
        // their space, and the request hint takes the error link's place.
        val show = if (data.lyrics.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        binding.lyricView.visibility = show
        binding.tvLyricsError.visibility = if (show == View.VISIBLE) View.VISIBLE else View.GONE
        binding.space.visibility = show
        binding.tvWantLyrics.visibility = if (show == View.VISIBLE) View.GONE else View.VISIBLE

        binding.lyricView.setLyricContent(data.lyrics)
    }

    /**
     * 显示歌曲的更多操作弹窗
     */
    fun showSongMoreActionDialog() {
        // Nothing opens when no song is current.
        val currentSong = PlayerManager.getCurrentSong() ?: return
        SongMoreActionDialog(currentSong)
            .setOnSongActionListener {
                onRemove {
                    try {
                        // A RemoteException from the service does not stop the viewModel deletion
                        // that follows.
                        PlayerManager.musicService?.removeSong(currentSong)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                    viewModel.deleteSongList(mutableListOf(currentSong))
                }
                onEditInfo {
                    //重新设置歌名歌手
                    binding.tvName.text = it.name
                    binding.tvAuthor.text = it.author
                    // The re-search runs only if the edited song is still current, and it passes
                    // currentSong as captured when the dialog opened.
                    if (PlayerManager.getCurrentSong()?.songId == it.songId) {
                        getPlayMusicDialog()?.againSearchLyrics(currentSong)
                    }
                }
                onLyricsError {
                    binding.lyricView.visibility = View.GONE
                    binding.tvLyricsError.visibility = View.GONE
                    binding.space.visibility = View.GONE
                    binding.tvWantLyrics.visibility = View.GONE
                }
            }.show(this)
    }

    /**
     * 获取音乐播放弹窗实例
     */
    private fun getPlayMusicDialog(): PlayMusicDialog? {
        // This returns null when the parent is not a PlayMusicDialog, and every caller then skips
        // its lyric action.
        return parentFragment as? PlayMusicDialog
    }
}
