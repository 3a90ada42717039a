/*
 * Offers two lyrics problem choices; each tap passes its fixed label to listener and closes the
 * dialog, and initView has nothing to set up.
 */
package com.solvenia.ct.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.R
import com.solvenia.ct.databinding.DialogLyricsErrorBinding

/**
 * 歌词问题反馈
 */
class LyricsErrorDialog() : BaseDialogFragment<DialogLyricsErrorBinding>() {
    /**
     * With no listener set, a tap only closes the dialog.
     */
    var listener: ((String) -> Unit)? = null

    override fun initListener() {
        binding.tvLyricsError.setSingleClick {
            listener?.invoke("歌词错误")
            dismissAllowingStateLoss()
        }
        binding.tvLyricsNoSync.setSingleClick {
            listener?.invoke("歌词不同步")
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {

    }

    override fun getLayoutId() = R.layout.dialog_lyrics_error

    override fun getMargin() = 60.dpToPx()
}
