/*
 * Asks for a custom time value, prefilled with lastCustomTime, and passes it to the caller as an
 * Int. Tapping the title view closes the dialog without a result. Tapping the subtitle view either
 * rejects blank input with a toast or sends the parsed number to listener and then dismisses.
 */
package com.solvenia.ct.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.bean.TimeCloseBean
import com.solvenia.ct.constant.lastCustomTime
import com.solvenia.ct.databinding.DialogTimeCloseBinding

class TimeCloseDialog() : BaseDialogFragment<DialogTimeCloseBinding>() {

    var listener: ((Int) -> Unit)? = null

    private val data by lazy { arguments?.get("data") as? TimeCloseBean }

    constructor(data: TimeCloseBean) : this() {
        dialogArgument.putParcelable("data", data)
    }

    override fun getLayoutId() = R.layout.dialog_time_close

    override fun initView() {
        binding.inputText.setText(lastCustomTime.toString())
    }


    override fun initListener() {
        binding.titleText.setSingleClick {
            dismissAllowingStateLoss()
        }

        binding.subtitleText.setSingleClick {
            val input = binding.inputText.text.toString()
            // Blank input returns from the click handler, so the dialog stays open and the
            // listener is not called.
            if (input.isBlank()) {
                Toaster.show("请输入时间")
                return@setSingleClick
            }
            // Dismissal follows the callback, so the listener runs while the dialog is still
            // attached.
            listener?.invoke(input.toInt())
            dismissAllowingStateLoss()
        }
    }

    /**
     * Applies a 60 dp margin, converted to pixels for the current screen density.
     */
    override fun getMargin() = 60.dpToPx()
}
