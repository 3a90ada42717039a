/*
 * Shows HTML permission tips plus a line of clickable links to the user and privacy agreements,
 * each opening WebActivity with its URL from Constant. Confirm and cancel each run their own
 * optional callback, then dismiss. The setters return the dialog, so content and callbacks can be
 * chained before it is shown.
 */
package com.solvenia.ct.widget

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.extension.appendClickable
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.ScreenUtil
import com.solvenia.ct.R
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.databinding.DialogPermissionTipsBinding
import com.solvenia.ct.ui.web.WebActivity

class PermissionTipsDialog : BaseDialogFragment<DialogPermissionTipsBinding>() {

    public var listener: (() -> Unit)? = null
    public var cancelListener: (() -> Unit)? = null

    /**
     * Read once in initView, so set it before the view is built.
     */
    public var content: String = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_permission_tips
    }

    /**
     * The margin is 50 dp converted to pixels with the current context.
     */
    override fun getMargin(): Int {
        return ScreenUtil.dip2px(requireContext(), 50f)
    }

    override fun initView() {
        binding.tvContent.setHtmlText(content)
        with(binding.tvTips) {
            setSpannedString(
                SpannedString(
                    SpannableStringBuilder().apply {
                        append("您可以查看")
                        appendClickable("《用户协议》", R.color.color_theme) {
                            WebActivity.startTo(this@PermissionTipsDialog.context, Constant.userAgreeUrl, "用户协议")
                        }
                        append("和")
                        appendClickable("《隐私协议》", R.color.color_theme) {
                            WebActivity.startTo(this@PermissionTipsDialog.context, Constant.privateAgreeUrl, "隐私协议")
                        }
                    }
                )
            )
        }

    }

    override fun initListener() {
        // The callback runs before dismissal. With no callback set, the button only dismisses.
        binding.cancelButton.setSingleClick {
            cancelListener?.invoke()
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setSingleClick {
            listener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    public fun setContent(content: String): PermissionTipsDialog {
        this.content = content
        return this
    }


    public fun setCallback(listener: (() -> Unit)): PermissionTipsDialog {
        this.listener = listener
        return this
    }

    public fun setCancelCallback(listener: (() -> Unit)): PermissionTipsDialog {
        this.cancelListener = listener
        return this
    }

}
