/*
 * Collects a lyrics timing correction: two mutually exclusive checkboxes mark the lyrics as fast
 * or slow, and plus and minus buttons step an offset in half seconds. On confirm, the direction
 * and offset go to listener and the dialog dismisses itself. Cancel only dismisses.
 */
package com.solvenia.ct.widget

import android.view.View
import android.widget.CompoundButton
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.databinding.DialogLyricsSyncBinding

class LyricsSyncDialog : BaseDialogFragment<DialogLyricsSyncBinding>(){

    /**
     * @property fasted Boolean
     * @property second Float
     */
    public var listener: ((fasted: Boolean, second: Float) -> Unit)? = null

    /**
     * The offset shown in tvSeconds starts at 0 and is never below 0. Only the plus and minus
     * handlers change it and refresh the text.
     */
    private var seconds: Float = 0f

    private fun onSlowCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking is ignored, so both boxes can end up unchecked, and the confirm handler
        // rejects that state.
        if (isChecked) {
            binding.checkBoxFast.isChecked = false
        }
    }

    private fun onPlusClick(view: View) {
        seconds += 0.5f
        binding.tvSeconds.text = seconds.toString()
    }

    private fun onMinusClick(view: View) {
        seconds -= 0.5f
        // The clamp keeps the offset non-negative: at 0, a minus click gives -0.5, which resets to
        // 0, so the text shows 0.0.
        if (seconds < 0f) {
            seconds = 0f
        }
        binding.tvSeconds.text = seconds.toString()
    }

    override fun getMargin(): Int {
        return 60.dpToPx()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_lyrics_sync
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.checkBoxFast.setOnCheckedChangeListener { _: CompoundButton, isCheck: Boolean ->
            if (isCheck) {
                binding.checkBoxSlow.isChecked = false
            }
        }
        binding.checkBoxSlow.setOnCheckedChangeListener(::onSlowCheckedChanged)
        binding.tvMinus.setOnClickListener(::onMinusClick)
        binding.tvAdd.setOnClickListener(::onPlusClick)

        binding.btnLeft.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.btnRight.setSingleClick {
            val fast = binding.checkBoxFast.isChecked
            val slow = binding.checkBoxSlow.isChecked
            // With neither box checked, a toast asks for a choice and the dialog stays open. Only
            // fast is passed on, so false means slow was chosen.
            if ((!fast && !slow)) {
                Toaster.show("请选择快了或慢了")
                return@setSingleClick
            }
            listener?.invoke(fast, seconds)
            dismissAllowingStateLoss()
        }
    }
}
