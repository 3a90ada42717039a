/*
 * A two-action prompt whose texts and callbacks are set through chained setters before it is
 * shown. initView copies the fields into the views only once, so later changes do not appear. Each
 * action runs its callback, if one is set, and then dismisses the dialog.
 */
package com.solvenia.ct.widget

import android.view.View
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.R
import com.solvenia.ct.databinding.DialogRewardTipBinding

class RewardTipsDialog : BaseDialogFragment<DialogRewardTipBinding>() {

    var title = "音乐解析完成！"
    var content = "只差最后一步"
    var btnText = "看广告视频添加音乐"
    var cancelText = "跳过广告"
    var leftCallback: (() -> Unit)? = null
    var rightCallback: (() -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.dialog_reward_tip

    override fun getWidth(): Int = 280.dpToPx()

    override fun initView() {
        // The fields go to views with crossed names: title goes into buttonText, btnText into
        // titleText, and cancelText into rewardText.
        binding.buttonText.text = title
        binding.tvDesc.text = content
        // A blank content hides the description view instead of showing an empty line.
        binding.tvDesc.visibility = if (content.isNotBlank()) View.VISIBLE else View.GONE
        binding.titleText.text = btnText
        binding.rewardText.text = cancelText
    }

    fun setTitle(title: String): RewardTipsDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): RewardTipsDialog {
        this.content = content
        return this
    }

    fun setBtnText(btnText: String): RewardTipsDialog {
        this.btnText = btnText
        return this
    }

    fun setCancelText(cancelText: String): RewardTipsDialog {
        this.cancelText = cancelText
        return this
    }

    fun setLeftCallback(leftCallback: () -> Unit): RewardTipsDialog {
        this.leftCallback = leftCallback
        return this
    }

    fun setRightCallback(rightCallback: () -> Unit): RewardTipsDialog {
        this.rightCallback = rightCallback
        return this
    }

    override fun initListener() {
        // titleText displays btnText, so leftCallback is tied to that text and rightCallback to
        // the one showing cancelText. A null callback only dismisses.
        binding.titleText.setSingleClick {
            leftCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.rewardText.setSingleClick {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
