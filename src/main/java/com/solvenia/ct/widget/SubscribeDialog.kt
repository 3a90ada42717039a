/*
 * Shows a bottom-aligned subscription offer built from a PayBean and returns that bean to the
 * caller once the user confirms. The secondary constructor stores the bean in the dialog arguments
 * under "data", and the lazy data property reads it back. initView fills in the start and expiry
 * dates, the trial and renewal text and the clickable agreement link. It also keeps the confirm
 * button disabled behind a 3-second countdown. initListener wires close to a plain dismiss, and
 * wires confirm to RouteManager.preLogin before the listener fires.
 */
package com.solvenia.ct.widget

import android.view.Gravity
import androidx.core.text.buildSpannedString
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.appendClickable
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.TimeUtil
import com.solvenia.ct.R
import com.solvenia.ct.bean.PayBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.databinding.DialogSubscribeBinding
import com.solvenia.ct.manager.RouteManager
import com.solvenia.ct.ui.web.WebActivity

class SubscribeDialog() : BaseDialogFragment<DialogSubscribeBinding>() {

    var listener: ((PayBean) -> Unit)? = null

    /**
     * Resolves to null if there are no arguments or the stored value is not a PayBean; then
     * initView leaves the views untouched and confirming only dismisses.
     */
    private val data by lazy { arguments?.get("data") as? PayBean }

    /**
     * Delegates to the no-argument constructor and puts the bean under the same "data" key that
     * data reads.
     */
    constructor(item: PayBean?) : this() {
        dialogArgument.putParcelable("data", item)
    }

    override fun getLayoutId() = R.layout.dialog_subscribe

    override fun initView() {
        data?.let { item ->
            binding.dateText.text =
                TimeUtil.getCurrentTimeInString(TimeUtil.DATE_FORMAT_DATE)
            // Period is in days; computed in Long to avoid overflow
            val time = System.currentTimeMillis() + (item.period
                ?: 0) * 24L * 60 * 60 * 1000
            binding.expireText.text = TimeUtil.getTime(time, TimeUtil.DATE_FORMAT_DATE)
            binding.trialText.text =
                "${item.trialAmount}开启${item.period}天试用体验"
            binding.priceText.text = "续费价格为${item.strmoney}"
            binding.tvTips3.setSpannedString(buildSpannedString {
                append("开启订阅视为同意")
                appendClickable(
                    "《自动续费协议》", R.color.color_theme
                ) {
                    WebActivity.startTo(context, appInfo.dataDictionary.autoAgree, "自动续费协议")
                }
                append("，知晓会员到期后将自动续费时取消；订阅管理请前往会员付费页最下方查看。")
            })
            // Button stays disabled until the 3-second countdown finishes
            binding.subscribeButton.setBackgroundResource(R.drawable.shape_cacdd3_co21)
            binding.subscribeButton.isEnabled = false
            // The tick callback shows the remaining seconds in the label, and the finish callback
            // restores the bean's button text and style; running in lifecycleScope ties the
            // countdown to this fragment's lifecycle.
            TimeUtil.countDown(3L, {
                binding.subscribeButton.text = "请先阅读试用规则（${it}秒）"
            }, {
                binding.subscribeButton.text = item.subsbutton
                binding.subscribeButton.setBackgroundResource(R.drawable.shape_vip_pay_btn)
                binding.subscribeButton.isEnabled = true
            }, lifecycleScope)
        }
    }

    override fun initListener() {
        binding.closeButton.setSingleClick {
            dismissAllowingStateLoss()
        }

        binding.subscribeButton.setSingleClick {
            // The listener call and the dismiss both run inside the preLogin callback, so neither
            // happens unless that callback is invoked.
            RouteManager.preLogin {
                data?.let { item ->
                    listener?.invoke(item)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getGravity() = Gravity.BOTTOM
}
