/*
 * Shows a configurable dialog with a title, an editable text field and up to three buttons:
 * cancel, confirm and a corner close icon. Callers chain the setters to store text, visibility,
 * colour and callbacks in fields, and initView copies those fields onto the views when the layout
 * is bound. Later changes to the fields do not reach views that are already set up. Confirm passes
 * the field's text to rightCallback only when it is not blank. Every button dismisses the dialog,
 * and onDismiss runs on every dismissal path.
 */
package com.solvenia.ct.widget

import android.content.DialogInterface
import android.text.SpannedString
import android.view.View
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.createGradientDrawable
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.databinding.DialogCommomEditBinding

/**
 * 通用弹窗
 */
class CommonEditDialog : BaseDialogFragment<DialogCommomEditBinding>() {

    var title = "提示"
    var content = ""
    var hint = ""
    var leftText = "取消"
    var rightText = "确定"
    var showLeftBtn = true
    var showRightBtn = true
    var showCloseBtn = false
    /**
     * When non-null, this takes priority over content as the field's starting text.
     */
    var spanned: SpannedString? = null
    /**
     * Backs cancelable(), which lets the caller decide whether the dialog can be dismissed outside
     * the buttons.
     */
    var canCancelable = true
    var leftCallback: (() -> Unit)? = null
    /**
     * Receives the field's text as typed, with no trimming; whitespace-only text never reaches it.
     */
    var rightCallback: ((content: String) -> Unit)? = null
    var closeCallback: (() -> Unit)? = null
    /**
     * Stays null unless set, in which case the confirm button falls back to R.color.color_3073FF;
     * a set value is passed to the same drawable parameter, so it should be the same kind of
     * colour value.
     */
    var btnRightBgColor: Int? = null
    var onDismiss: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_commom_edit

    override fun cancelable(): Boolean = canCancelable

    override fun getMargin(): Int = 60.dpToPx()

    //<editor-fold desc="设置参数">

    /**
     * 设置标题
     */
    fun setTitle(title: String): CommonEditDialog {
        this.title = title
        return this
    }

    /**
     * 设置取消回调
     */
    fun setLeftCallback(leftCallback: () -> Unit): CommonEditDialog {
        this.leftCallback = leftCallback
        return this
    }

    /**
     * 设置确定回调
     */
    fun setRightCallback(rightCallback: (content: String) -> Unit): CommonEditDialog {
        this.rightCallback = rightCallback
        return this
    }

    /**
     * 设置右上角关闭按钮回调
     */
    fun setCloseCallback(closeCallback: (() -> Unit)): CommonEditDialog {
        this.closeCallback = closeCallback
        return this
    }

    /**
     * 设置内容信息
     */
    fun setSpanned(spanned: SpannedString?): CommonEditDialog {
        this.spanned = spanned
        return this
    }

    /**
     * 设置内容信息
     */
    fun setContent(content: String?): CommonEditDialog {
        // Stores null as an empty string, so content is never null.
        this.content = content ?: ""
        return this
    }

    /**
     * 设置提示文字
     */
    fun setHint(hint: String): CommonEditDialog {
        this.hint = hint
        return this
    }

    /**
     * 设置文字内容
     */
    fun setLeftText(leftText: String): CommonEditDialog {
        this.leftText = leftText
        return this
    }

    /**
     * 设置文字内容
     */
    fun setRightText(rightText: String): CommonEditDialog {
        this.rightText = rightText
        return this
    }

    /**
     * 允许点击空白区域关闭
     */
    fun setCanCancelable(cancelable: Boolean): CommonEditDialog {
        this.canCancelable = cancelable
        return this
    }

    /**
     * 设置时候显示右上角按钮
     */
    fun setShowCloseBtn(showCloseBtn: Boolean): CommonEditDialog {
        this.showCloseBtn = showCloseBtn
        return this
    }

    /**
     * 设置时候显示取消按钮
     */
    fun setShowLeftBtn(showLeftBtn: Boolean): CommonEditDialog {
        this.showLeftBtn = showLeftBtn
        return this
    }

    /**
     * 设置时候显示确定按钮
     */
    fun setShowRightBtn(showRightBtn: Boolean): CommonEditDialog {
        this.showRightBtn = showRightBtn
        return this
    }

    /**
     * 设置确定按钮背景色
     */
    fun setBtnRightBgColor(color: Int): CommonEditDialog {
        this.btnRightBgColor = color
        return this
    }

    /**
     * 设置结束监听
     */
    fun setDismiss(onDismiss: (() -> Unit)): CommonEditDialog {
        this.onDismiss = onDismiss
        return this
    }
    //</editor-fold>

    override fun initListener() {
        binding.cancelText.setSingleClick {
            leftCallback?.invoke()
            // dismissAllowingStateLoss() avoids the exception a plain dismiss throws after the
            // host activity has saved its state.
            dismissAllowingStateLoss()
        }
        binding.confirmText.setSingleClick {
            val content = binding.inputEdit.text.toString()
            // isBlank() rejects whitespace-only input as well, so "  " shows the hint as a toast
            // and leaves the dialog open.
            if (content.isBlank()) {
                Toaster.show(hint)
                return@setSingleClick
            }
            rightCallback?.invoke(content)
            dismissAllowingStateLoss()
        }
        binding.ivClose.setSingleClick {
            closeCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs for button dismissals and for any other cancellation, so onDismiss fires once per
     * closing in addition to any button callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun initView() {
        binding.titleText.text = title
        // With spanned null this falls back to content, which defaults to an empty field.
        binding.inputEdit.setText(spanned ?: content)
        binding.inputEdit.hint = hint

        // Hidden buttons get GONE rather than INVISIBLE, so they take no layout space.
        if (showLeftBtn) {
            binding.cancelText.text = leftText
            binding.cancelText.visibility = View.VISIBLE
            // The cancel button always uses the fixed colour resource with 4f corners, because no
            // setter changes it.
            binding.cancelText.setBackgroundDrawable(
                createGradientDrawable(
                    4f,
                    R.color.color_F2F7F7
                )
            )
        } else {
            binding.cancelText.visibility = View.GONE
        }
        if (showRightBtn) {
            binding.confirmText.text = rightText
            binding.confirmText.visibility = View.VISIBLE
            binding.confirmText.setBackgroundDrawable(
                createGradientDrawable(
                    4f,
                    btnRightBgColor ?: R.color.color_3073FF
                )
            )
        } else {
            binding.confirmText.visibility = View.GONE
        }
        binding.ivClose.visibility = if (showCloseBtn) View.VISIBLE else View.GONE
    }
}
