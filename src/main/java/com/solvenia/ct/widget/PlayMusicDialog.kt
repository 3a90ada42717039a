package com.solvenia.ct.widget

import android.os.RemoteException
import android.view.Gravity
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.loadImage
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.TimeUtil
import com.solvenia.ct.R
import com.solvenia.ct.bean.PlayStatusEvent
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.DialogPlayMusicBinding
import com.solvenia.ct.player.MusicPlayerService
import com.solvenia.ct.player.playqueue.PlayQueueManager
import com.solvenia.ct.ui.main.MainViewModel
import o5.MusicPlayerBridge
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q5.ProgressListener

class PlayMusicDialog : BaseDialogFragment<DialogPlayMusicBinding>(), ProgressListener {
    private val viewModel by viewModels<MainViewModel>()
    var deleteListener: (() -> Unit)? = null

    override fun initListener() {
        binding.ivMore.setSingleClick {
            val song = MusicPlayerBridge.currentSong()
            SongMoreActionDialog(song)
                .apply {
                    setRemoveListener {
                        // A failed remote remove is only logged, so the song is still deleted
                        // through the view model.
                        try {
                            MusicPlayerBridge.player?.remove(song)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                        viewModel.deleteSongList(mutableListOf(song))
                    }
                }
                .show(this@PlayMusicDialog)
        }
        binding.ivMode.setSingleClick {
            binding.ivMode.setImageResource(PlayQueueManager.updatePlayModeGetIcon(false, true))
        }
        binding.ivBack.setSingleClick {
            // Dismissing with state loss allowed avoids an IllegalStateException if the host state
            // was already saved.
            dismissAllowingStateLoss()
        }
        binding.ivQueue.setSingleClick {
            PlayListDialog().show(this)
        }
        binding.ivPrev.setOnClickListener {
            try {
                MusicPlayerBridge.player?.previous()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        binding.ivNext.setOnClickListener {
            try {
                MusicPlayerBridge.player?.next()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        binding.ivPlay.setOnClickListener {
            MusicPlayerBridge.togglePlayPause()
        }

        binding.ivCover.setSingleClick {
            val song = MusicPlayerBridge.currentSong()
            song?.let {
                SongCoverDialog(it)
                    .apply {
                        // Qualified with this@PlayMusicDialog so the chosen cover loads into this
                        // dialog's view, not into the apply receiver's.
                        setListener { url ->
                            this@PlayMusicDialog.binding.ivCover.loadImage(url, R.drawable.album_cover_default)
                        }
                    }
                    .show(this)
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeks only when the thumb is released, so dragging does not send a seek for every
            // step. The value is in the same units as the position from onProgressUpdate, because
            // max is set from the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.also {
                    val progress = it.progress
                    try {
                        MusicPlayerBridge.player?.seekTo(progress)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    override fun initView() {
        EventBus.getDefault()
            .register(this)
        // receive playback progress callbacks from the player service
        MusicPlayerService.progressListeners.add(this)
        val song = MusicPlayerBridge.currentSong()
        binding.ivCover.loadImage(song?.coverUrl, R.drawable.album_cover_default)
        binding.tvDuration.text = TimeUtil.formatTime(song.duration)
        setData(song)
        // With no bound player or a failed remote call, the button shows the play icon.
        val isPlaying = try {
            MusicPlayerBridge.player?.isPlaying ?: false
        } catch (e: RemoteException) {
            e.printStackTrace()
            false
        }
        updatePlayStatus(isPlaying)
        binding.ivMode.setImageResource(PlayQueueManager.updatePlayModeGetIcon(false, false))
    }

    private fun setData(song: SongBean) {
        binding.tvName.text = song.name
        binding.tvAuthor.text = song.author
        binding.ivCover.loadImage(song.coverUrl, R.drawable.album_cover_default)
    }

    override fun onDestroy() {
        // Undoes the add in initView; otherwise the service keeps calling back into this dialog
        // after it is destroyed.
        MusicPlayerService.progressListeners.remove(this)
        EventBus.getDefault()
            .unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread because both branches touch views. The data type must match the
     * code: PlayStatusEvent for "playStatusChange" and SongBean for "playSongChange", or the cast
     * throws. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        when (msg.code) {
            "playStatusChange" -> {
                updatePlayStatus((msg.data as PlayStatusEvent).isPlaying)
            }
            "playSongChange" -> {
                setData(msg.data as SongBean)
            }
        }
    }

    override fun onProgressUpdate(
        currentPosition: Long,
        duration: Long
    ) {
        // Long positions are cut to Int for the SeekBar, and seekTo later gets that same Int back.
        binding.seekBar.progress = currentPosition.toInt()
        binding.seekBar.max = duration.toInt()
        binding.tvPosition.text = TimeUtil.formatTime(currentPosition)
        binding.tvDuration.text = TimeUtil.formatTime(duration)
    }

    private fun updatePlayStatus(isPlaying: Boolean) {
        val playRes = if (isPlaying) R.drawable.bottom_pause else R.drawable.bottom_play
        binding.ivPlay.setImageResource(playRes)
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override val layoutId: Int
        get() = R.layout.dialog_play_music
    override val gravity: Int
        get() = Gravity.BOTTOM
    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
}
