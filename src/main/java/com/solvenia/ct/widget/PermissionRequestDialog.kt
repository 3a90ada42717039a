/*
 * Shows a full-height, non-cancelable explanation of a permission: title goes into a fixed
 * heading, and content is rendered as HTML.
 */
package com.solvenia.ct.widget

import android.view.ViewGroup
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.solvenia.ct.R
import com.solvenia.ct.databinding.DialogPermissionRequestBinding

class PermissionRequestDialog : BaseDialogFragment<DialogPermissionRequestBinding>() {

    public var title: String = ""
    public var content: String = ""

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * title and content are read only here, so set them with the chaining setters before the view
     * is built. Later changes are not shown.
     */
    override fun initView() {
        binding.messageText.text = "${title}权限使用说明"
        binding.tvContent.setHtmlText(content)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_permission_request
    }

    override fun cancelable(): Boolean {
        return false
    }

    public fun setTitle(title: String): PermissionRequestDialog {
        this.title = title
        return this
    }

    public fun setContent(content: String): PermissionRequestDialog {
        this.content = content
        return this
    }

}
