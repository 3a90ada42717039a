/*
 * Shows a tips message and a keyword. It offers either to add audio by hand from a video or to go
 * to the VIP or reward path. Both strings travel as dialog arguments and are read back lazily when
 * initView runs. listener is a plain field, and only the reward branch invokes it.
 */
package com.solvenia.ct.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.R
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.databinding.DialogSearchTipsBinding
import com.solvenia.ct.manager.DialogManager
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.ui.video.SelectVideoActivity
import com.solvenia.ct.ui.vip.VipActivity

class SearchTipsDialog() : BaseDialogFragment<DialogSearchTipsBinding>() {
    var listener: (() -> Unit)? = null
    /**
     * These are read lazily from arguments, so an absent entry yields null. The tvAdd template
     * would then print "null" for the keyword.
     */
    private val tips: String? by lazy { arguments?.get("tips") as? String }
    private val keyword: String? by lazy { arguments?.get("keyword") as? String }

    override fun getLayoutId(): Int = R.layout.dialog_search_tips

    override fun getMargin(): Int = 50.dpToPx()

    override fun initView() {
        binding.tvTitle.text = tips
        binding.tvAdd.text = "手动添加:${keyword}"
    }

    override fun initListener() {
        binding.tvAdd.setSingleClick {
            // The dialog stays open until the permission callback runs. That callback then
            // navigates and dismisses.
            PermissionManager.requireManageStoragePermission("提取音频") {
                // 有存储权限，执行导航
                navigateTo(SelectVideoActivity::class.java)
                dismissAllowingStateLoss()
            }
        }
        binding.tvToVip.setSingleClick {
            // With type "ads", a reward-tip dialog opens and its completion runs listener. Any
            // other type opens VipActivity directly. In both cases this dialog is dismissed.
            if (appInfo.dataDictionary.type == "ads") {
                DialogManager.showSearchRewardTipDialog {
                    listener?.invoke()
                }
            } else {
                navigateTo(VipActivity::class.java)
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stores both strings under the same keys the lazy properties look up. Here keyword must be
     * non-null, although the property type allows null.
     */
    constructor(tips: String?, keyword: String) : this() {
        dialogArgument.apply {
            putString("tips", tips)
            putString("keyword", keyword)
        }
    }
}
