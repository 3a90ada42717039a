/*
 * Offers a new user a trial membership described by a PayBean. Tapping the title goes through
 * RouteManager.preLogin, then passes that same PayBean to listener and dismisses. Tapping
 * avatarImage only dismisses.
 */
package com.solvenia.ct.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.R
import com.solvenia.ct.bean.PayBean
import com.solvenia.ct.databinding.DialogNewUserBinding
import com.solvenia.ct.manager.RouteManager

class NewUserDialog : BaseDialogFragment<DialogNewUserBinding> {

    /**
     * Read lazily from arguments under the key data. If it is absent or not a PayBean, initView
     * leaves the texts and the title click unset.
     */
    private val data: PayBean? by lazy {
        arguments?.get("data") as? PayBean
    }

    /**
     * The no-arg constructor lets the system re-create the fragment. The item constructor stores
     * the PayBean under the key that data reads.
     */
    constructor() : super()

    constructor(item: PayBean) : this() {
        dialogArgument.putParcelable("data", item)
    }

    public var listener: ((PayBean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_user
    }

    override fun initView() {
        data?.let {
            // trial tips text formatted with the period and the trial amount
            binding.tvTips1.setHtmlText(com.common.frame.extension.getString(R.string.new_user_tips, it.period, it.trialAmount))
            binding.titleText.text = "领取${it.period}天试用体验"
            binding.actionText.text = "${it.trialAmount}畅享${it.period}天高级会员，到期自动续费，之后${it.strmoney}，可随时取消"
            binding.titleText.setSingleClick { _ ->
                RouteManager.preLogin {
                    listener?.invoke(it)
                    dismissAllowingStateLoss()
                }
            }
        }
        binding.avatarImage.setSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
