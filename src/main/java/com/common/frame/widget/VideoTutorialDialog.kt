/*
 * Plays a video in a dialog through a VideoView and keeps one flag, playing, in step with the play
 * button and the callback. Every state change goes through setPlaying, which stores the flag,
 * hides the play button while playing and reports to PlayCallBack. play starts the view and
 * reports true, while completion, a tap on the running video and dismissal report false.
 */
package com.common.frame.widget

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import com.common.frame.R
import com.common.frame.base.BaseDialogFragment
import com.common.frame.databinding.DialogVideoTutorialBinding
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick

/**
 * Plays a tutorial video ([setPath]: a file path or a uri such as android.resource://...). With
 * the play button shown the video waits for a tap on it; otherwise it starts at once. A tap on
 * the running video pauses it. [PlayCallBack.onPlay] hears each start (true) and each stop by
 * pause, end or closing the dialog (false).
 */
class VideoTutorialDialog : BaseDialogFragment<DialogVideoTutorialBinding>() {

    interface PlayCallBack {
        fun onPlay(isPlay: Boolean)
    }

    var title = ""
    var path = ""
    var showPlayBtn = true
    var playCallback: PlayCallBack? = null
    private var playing = false

    override fun getLayoutId(): Int = R.layout.dialog_video_tutorial

    override fun getMargin(): Int = 30.dpToPx()

    fun setTitle(title: String): VideoTutorialDialog {
        this.title = title
        return this
    }

    fun setPath(path: String): VideoTutorialDialog {
        this.path = path
        return this
    }

    fun setShowPlayBtn(showPlayBtn: Boolean): VideoTutorialDialog {
        this.showPlayBtn = showPlayBtn
        return this
    }

    fun setPlayCallback(playCallback: PlayCallBack): VideoTutorialDialog {
        this.playCallback = playCallback
        return this
    }

    override fun initView() {
        binding.titleText.text = title
        binding.videoView.setVideoURI(Uri.parse(path))
        // Completion reports false and brings the play button back for a replay.
        binding.videoView.setOnCompletionListener { setPlaying(false) }
        if (showPlayBtn) {
            binding.ivPlay.visibility = View.VISIBLE
        } else {
            play()
        }
    }

    override fun initListener() {
        binding.ivPlay.setSingleClick { play() }
        // A plain click listener rather than setSingleClick. A tap while paused does nothing, so
        // only the play button resumes.
        binding.videoView.setOnClickListener {
            if (playing) {
                binding.videoView.pause()
                setPlaying(false)
            }
        }
        binding.ivClose.setSingleClick { dismissAllowingStateLoss() }
    }

    private fun play() {
        binding.videoView.start()
        setPlaying(true)
    }

    private fun setPlaying(playing: Boolean) {
        this.playing = playing
        binding.ivPlay.visibility = if (playing) View.GONE else View.VISIBLE
        playCallback?.onPlay(playing)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops only a running video, so a paused or finished one does not report false a second
        // time.
        if (playing) {
            binding.videoView.stopPlayback()
            setPlaying(false)
        }
        super.onDismiss(dialog)
    }
}
