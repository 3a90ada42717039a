/*
 * Plays one video from the "path" extra with the player's back and fullscreen buttons hidden and
 * no bottom progress drawable, and a tap on the cover image closes the screen. The player is
 * paused in onPause, resumed in onResume and released in onDestroy, so playback follows whether
 * the screen is in the foreground.
 */
package com.solvenia.ct.ui.video

import androidx.core.view.isVisible
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.StatusBarUtil
import com.solvenia.ct.R
import com.solvenia.ct.databinding.ActivityVideoPreviewBinding

class VideoPreviewActivity : BaseActivity<BaseViewModel, ActivityVideoPreviewBinding>() {
    /**
     * This is an empty string when the extra is missing or not a String, and it is passed to setUp
     * unchanged.
     */
    private val videoPath: String by lazy { intent?.extras?.get("path") as? String ?: "" }

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun layoutId() = R.layout.activity_video_preview

    override fun initData() {
    }

    override fun initListener() {
        binding.coverImage.setSingleClick {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, false)

        binding.videoPlayer.apply {
            backButton.isVisible = false
            fullscreenButton.isVisible = false
            setBottomProgressBarDrawable(null)
            setUp(videoPath, false, null, "")
            // Playback is started right after setUp, from initView, without waiting for a user
            // action.
            startPlayLogic()
        }
    }
}
