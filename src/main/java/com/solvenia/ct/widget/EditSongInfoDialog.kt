/*
 * Edits a song and singer name: values given at construction are stored in the arguments and
 * prefilled into two fields. The right button sends both current texts to listener and closes; the
 * left button only closes.
 */
package com.solvenia.ct.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.R
import com.solvenia.ct.databinding.DialogEditSongInfoBinding

/**
 * 编辑歌曲信息
 */
class EditSongInfoDialog() : BaseDialogFragment<DialogEditSongInfoBinding>() {
    var listener: ((String, String) -> Unit)? = null
    /**
     * Read lazily from the arguments and null if missing, which leaves the field empty.
     */
    private val songName by lazy {
        arguments?.get("songName") as? String
    }
    private val singerName by lazy {
        arguments?.get("singerName") as? String
    }

    constructor(songName: String?, singer: String?) : this() {
        dialogArgument.run {
            putString("songName", songName)
            putString("singerName", singer)
        }
    }

    override fun initListener() {
        binding.btnLeft.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.btnRight.setSingleClick {
            val inputSongName = binding.etSongName.text.toString()
            val inputSingerName = binding.etSingerName.text.toString()
            // Texts are passed unchanged, so either one may be empty.
            listener?.invoke(inputSongName, inputSingerName)
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.etSongName.setText(songName)
        binding.etSingerName.setText(singerName)
        // After 200 ms, focuses the song field and puts the cursor after the prefilled name, or at
        // 0 when there is none.
        binding.etSingerName.postDelayed({
            binding.etSongName.requestFocus()
            binding.etSongName.setSelection(songName?.length ?: 0)
        }, 200)
    }

    override fun getLayoutId() = R.layout.dialog_edit_song_info

    override fun getMargin() = 60.dpToPx()
}
