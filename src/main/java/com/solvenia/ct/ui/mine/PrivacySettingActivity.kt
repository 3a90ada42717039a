/*
 * Shows a three-row privacy list in which the first two rows open this app's page in system
 * settings and the third switches the global isCloseIndividuation flag. initView reads the flag to
 * pick the third row's label. handleItemClick picks an action by comparing the clicked row's text
 * with those same literal strings. Closing personalised recommendations asks for confirmation
 * first, while reopening does not. Either switch rewrites the row, finishes every activity through
 * ActivityManager and starts the app's launch intent again.
 */
package com.solvenia.ct.ui.mine

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.SimpleAdapter
import com.common.frame.lifecycle.ActivityManager
import com.solvenia.ct.R
import com.solvenia.ct.constant.isCloseIndividuation
import com.solvenia.ct.databinding.ActivityPrivacySettingBinding
import com.solvenia.ct.databinding.ItemPrivacySetBinding

class PrivacySettingActivity : BaseActivity<BaseViewModel, ActivityPrivacySettingBinding>() {

    lateinit var adapter: SimpleAdapter<String, ItemPrivacySetBinding>
    override fun layoutId(): Int = R.layout.activity_privacy_setting

    override fun initView() {
        setToolbarTitle("隐私设置")
        val list = mutableListOf("管理系统摄像授权", "管理系统存储授权")
        // The third label reflects the current flag value, and handleItemClick matches these exact
        // strings, so any wording change must be made in both places.
        val text = if (isCloseIndividuation) "个性化推荐已关闭，点击可打开" else "关闭个性化推荐"
        list.add(text)
        adapter = SimpleAdapter(4, R.layout.item_privacy_set, list)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
    }

    override fun initListener() {
        // adapter is lateinit, so this needs initView to have assigned it first; reading it before
        // then throws UninitializedPropertyAccessException.
        adapter.setOnItemClickListener { itemAdapter, view, position ->
            handleItemClick(itemAdapter, view, position)
        }
    }

    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the activity's own adapter field rather than the adapter parameter, and decides by
        // the row's text rather than its position.
        val item = this.adapter.getItem(position)
        val isCloseIns = item == "关闭个性化推荐"
        if (isCloseIns) {
            AlertDialog.Builder(this)
                .setTitle("关闭个性化推荐")
                .setMessage("关闭后你将无法收到个性化推荐服务")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    isCloseIndividuation = true
                    // The row update is only briefly visible, because finishAllActivity below
                    // closes this screen.
                    this.adapter.data[position] = "个性化推荐已关闭，点击可打开"
                    this.adapter.notifyItemChanged(position)
                    // All activities are closed and the launch activity is started again, so every
                    // screen built afterwards sees the new flag value.
                    ActivityManager.finishAllActivity()
                    val intent = packageManager.getLaunchIntentForPackage(application.packageName)
                    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }.show()
        } else if (item == "个性化推荐已关闭，点击可打开") {
            // Reopening takes effect at once, with no confirmation dialog.
            isCloseIndividuation = false
            this.adapter.data[position] = "关闭个性化推荐"
            this.adapter.notifyItemChanged(position)
            ActivityManager.finishAllActivity()
            val intent = packageManager.getLaunchIntentForPackage(application.packageName)
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            // Both permission rows end up here, since each opens this app's details page in system
            // settings.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:${packageName}")
            startActivity(intent)
        }
    }


}
