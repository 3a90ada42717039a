/*
 * Shows a non-cancelable agreement notice whose body text and a separate privacy line carry
 * tappable links that open WebActivity with a page title and address. Button taps report the
 * user's choice through listener and then dismiss the dialog. initView builds the spans on first
 * display, and initListener wires the two buttons.
 */
package com.solvenia.ct.widget

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.navigateTo
import com.common.frame.utils.ScreenUtil
import com.solvenia.ct.R
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.databinding.DialogAgreementBinding
import com.solvenia.ct.ui.web.WebActivity

/**
 * 用户协议弹窗
 */
class AgreementDialog : BaseDialogFragment<DialogAgreementBinding>() {

    /**
     * Receives true for agree and false for disagree; it stays null unless the caller sets it, in
     * which case a tap only dismisses.
     */
    var listener: ((agree: Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_agreement

    /**
     * Returning false reports the dialog as not cancelable, so the buttons are the intended way to
     * close it.
     */
    override fun cancelable(): Boolean = false

    /**
     * Converts 50 dp to pixels for the current screen density.
     */
    override fun getMargin(): Int = ScreenUtil.dip2px(requireContext(), 50f)

    override fun initListener() {
        // The choice is reported before dismiss(), so the listener runs while the fragment is
        // still attached.
        binding.disagreeButton.setOnClickListener { view ->
            listener?.invoke(false)
            dismiss()
        }
        binding.agreeButton.setOnClickListener { view ->
            listener?.invoke(true)
            dismiss()
        }
    }

    override fun initView() {
        // The spans below use fixed character offsets into this text, so any change to the wording
        // before a link moves the link onto other characters.
        val styledText = SpannableStringBuilder()
        styledText.append("请你务必审慎阅读、充分理解“服务及隐私政策”各条款，包括但不限于:为了向你提供位置等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n")
        styledText.append(" 你可阅读《隐私协议》及《用户协议》了解详细信息。如你同意，请点击“同意\"开始接受我们的服务。")
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@AgreementDialog.navigateTo(WebActivity::class.java, Bundle().apply {
                    putString("title", "隐私协议")
                    putString("url", Constant.privateAgreeUrl)
                })
            }
        }
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@AgreementDialog.navigateTo(WebActivity::class.java, Bundle().apply {
                    putString("title", "用户协议")
                    putString("url", Constant.userAgreeUrl)
                })
            }
        }
        // Offsets cover 《隐私协议》 and 《用户协议》 in the text above
        styledText.setSpan(privacySpan, 103, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        styledText.setSpan(userAgreementSpan, 110, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Reuses privacySpan, so tapping this text also opens the privacy page.
        val privacyLink = SpannableStringBuilder().apply {
            append("《隐私协议》")
            // The range 0 to 6 covers all six characters of the appended title, brackets included.
            setSpan(privacySpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.contentText.setText(styledText)
        binding.privacyText.setText(privacyLink)
        // Without LinkMovementMethod, a TextView ignores taps on ClickableSpans, so both views
        // need it for their links to work.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()

    }

}
