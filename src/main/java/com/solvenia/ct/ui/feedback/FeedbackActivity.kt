/*
 * Feedback screen: the toolbar's right button reads the text, stops empty input with a toast, and
 * otherwise sends it through NetManager.feedback with a loading message. The screen closes only on
 * success.
 */
package com.solvenia.ct.ui.feedback

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.databinding.ActivityFeedbackBinding
import com.solvenia.ct.http.NetManager

/**
 * 意见反馈
 */
class FeedbackActivity : BaseActivity<BaseViewModel, ActivityFeedbackBinding>() {

    override val pageName: String
        get() = "意见反馈"

    override fun layoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        rightButton.text = "提交"
    }

    override fun initListener() {
        rightButton.setSingleClick {
            // Because of trim(), input made only of spaces counts as empty.
            val content = binding.editText.text.toString().trim()
            if (content.isEmpty()) {
                Toaster.show("请输入反馈内容")
                return@setSingleClick
            }
            viewModel.request(NetManager.feedback(content), "提交中...") {
                Toaster.show("感谢您的反馈")
                finish()
            }
        }
    }
}
