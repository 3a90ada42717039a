/*
 * Builds a confirmation dialog on BaseDialogFragment. Callers set the title, the content or
 * spanned text, the button labels, the callbacks and the close icon through chained setters that
 * only store values; initView then copies those values into the binding. initListener wires each
 * button to run its callback and then dismiss with state loss allowed, so a tap after the host has
 * saved its state still closes the dialog.
 */
package com.common.frame.widget

import android.text.SpannedString
import android.view.View
import androidx.core.text.HtmlCompat
import com.common.frame.R
import com.common.frame.base.BaseDialogFragment
import com.common.frame.databinding.DialogCommomTipsBinding
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString

/**
 * The common tips dialog: title, message and a left (cancel) and right (confirm) button, each
 * running its callback and closing the dialog. Set up with the chained setters before show.
 */
class CommonTipsDialog : BaseDialogFragment<DialogCommomTipsBinding>() {

    /**
     * These defaults apply when no setter is called. An empty title hides it; the content may
     * hold HTML tags such as <b>.
     */
    var title = "提示"
    /**
     * Passed through HtmlCompat in legacy mode, so plain text shows as it is and markup is
     * rendered. It is ignored whenever spanned is set.
     */
    var content = ""
    var leftText = "取消"
    var rightText = "确定"
    var showCloseBtn = false
    /**
     * When non-null, it replaces content in initView.
     */
    var spanned: SpannedString? = null
    var leftCallback: (() -> Unit)? = null
    var rightCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_commom_tips

    override fun getMargin(): Int = 50.dpToPx()

    fun setTitle(title: String): CommonTipsDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonTipsDialog {
        this.content = content
        return this
    }

    /**
     * A message with clickable parts; it is shown instead of the content.
     */
    fun setSpanned(spanned: SpannedString?): CommonTipsDialog {
        this.spanned = spanned
        return this
    }

    fun setLeftText(leftText: String): CommonTipsDialog {
        this.leftText = leftText
        return this
    }

    fun setRightText(rightText: String): CommonTipsDialog {
        this.rightText = rightText
        return this
    }

    fun setLeftCallback(leftCallback: () -> Unit): CommonTipsDialog {
        this.leftCallback = leftCallback
        return this
    }

    fun setRightCallback(rightCallback: () -> Unit): CommonTipsDialog {
        this.rightCallback = rightCallback
        return this
    }

    /**
     * Shows the close icon in the top right corner, which closes the dialog without a callback.
     */
    fun setShowCloseBtn(showCloseBtn: Boolean): CommonTipsDialog {
        this.showCloseBtn = showCloseBtn
        return this
    }

    override fun initView() {
        binding.titleText.text = title
        // An empty title removes the view from the layout (GONE) rather than leaving a blank line.
        binding.titleText.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        // Copied to a local so that the smart cast to non-null holds for the mutable property.
        val spanned = spanned
        if (spanned != null) {
            binding.contentText.setSpannedString(spanned)
        } else {
            binding.contentText.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        binding.cancelText.text = leftText
        binding.confirmText.text = rightText
        binding.ivClose.visibility = if (showCloseBtn) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        // The callback runs before the dismiss. With no callback set, the button only closes the
        // dialog.
        binding.cancelText.setSingleClick {
            leftCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.confirmText.setSingleClick {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.ivClose.setSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
