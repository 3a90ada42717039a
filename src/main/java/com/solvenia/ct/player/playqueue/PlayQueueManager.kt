/*
 * Cycles through three play modes that are stored in the playMode cache and mirrors the chosen
 * mode on a TextView. updatePlayModeGetIcon is the only place that changes the mode: it advances
 * the mode, pushes it to the service through PlayerManager, shows a toast and then maps the mode
 * to an icon. updatePlayMode builds on it to set the label and the icon together.
 */
package com.solvenia.ct.player.playqueue

import android.os.RemoteException
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.common.frame.utils.Res
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.constant.playMode
import com.solvenia.ct.player.PlayerManager

/**
 * 播放模式：列表循环、随机播放、单曲循环，保存在 CacheStore playMode 并同步给播放服务。
 */
object PlayQueueManager {
    /**
     * These values are indices into modeNames and are also the ints sent to setRepeatMode, so
     * their order must match that array.
     */
    const val PLAY_MODE_LOOP = 0
    const val PLAY_MODE_RANDOM = 1
    const val PLAY_MODE_REPEAT = 2

    private val modeNames = intArrayOf(R.string.play_mode_loop, R.string.play_mode_random, R.string.play_mode_repeat)

    /**
     * Icon of the play mode; black for light backgrounds when blackIcon is set, else gray. change first
     * advances the mode to the next one.
     */
    @DrawableRes
    fun updatePlayModeGetIcon(blackIcon: Boolean, change: Boolean): Int {
        if (change) {
            // Wraps after the last mode: 2 becomes (2 + 1) % 3 = 0, back to loop.
            playMode = (playMode + 1) % modeNames.size
            try {
                // The mode is already saved by now, so a missing binder or a RemoteException
                // leaves the saved mode ahead of the service.
                PlayerManager.service?.setRepeatMode(playMode)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            Toaster.show(Res.getString(modeNames[playMode]))
        }
        // Any value other than 1 or 2 gets the loop icon.
        return when (playMode) {
            PLAY_MODE_RANDOM -> if (blackIcon) R.drawable.ic_shuffle_black else R.drawable.ic_shuffle_gray
            PLAY_MODE_REPEAT -> if (blackIcon) R.drawable.ic_repeat_one_black else R.drawable.ic_repeat_one_gray
            else -> if (blackIcon) R.drawable.ic_repeat_black else R.drawable.ic_repeat_gray
        }
    }

    /** Shows the play mode's icon and name on view, advancing the mode first when change is set. */
    fun updatePlayMode(view: TextView, blackIcon: Boolean, change: Boolean = false) {
        val icon = updatePlayModeGetIcon(blackIcon, change)
        // coerceIn keeps the lookup inside modeNames even if the stored playMode is out of range;
        // for example, 5 reads entry 2.
        view.text = view.context.getString(modeNames[playMode.coerceIn(0, modeNames.size - 1)])
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
