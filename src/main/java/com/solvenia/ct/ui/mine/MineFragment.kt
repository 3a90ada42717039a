/*
 * Builds the profile screen: a menu list, switches for shared audio playback and the desktop lyric
 * overlay, and entries for membership, feedback, account removal and logout. initData creates the
 * two fixed menu entries, initView wraps them in the adapter, and initListener wires clicks, so
 * they must run in that order. Each onResume asks MineViewModel to refresh login fields and fetch
 * account info; the fragment then splices the returned dynamic entries in after the fixed ones.
 * MineViewModel.dynamicList is shared with the fragment, which treats it as the record of what it
 * last inserted.
 */
package com.solvenia.ct.ui.mine

import android.Manifest
import android.view.View
import android.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.frame.base.BaseFragment
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.CommonTipsDialog
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.adapter.MineAdapter
import com.solvenia.ct.bean.MineBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.constant.isTogetherPlayAudio
import com.solvenia.ct.constant.showLockScreenLyric
import com.solvenia.ct.databinding.FragmentMineBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.DialogManager
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.manager.RouteManager
import com.solvenia.ct.ui.feedback.FeedbackActivity
import com.solvenia.ct.ui.vip.VipActivity
import com.solvenia.ct.ui.web.WebActivity

@BindEventListener
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    lateinit var mineList: MutableList<MineBean>

    lateinit var adapter: MineAdapter

    /**
     * Chooses the action by the entry's display text, not its position, so renaming an entry's
     * text in initData or on the server changes which branch it takes. Entries other than the two
     * fixed ones only open a page when they carry a non-blank URL, but every click is still
     * reported through save.
     */
    private fun handleItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        clickedView: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        when (item.useWord) {
            "用户隐私" -> {
                navigateTo(PrivacySettingActivity::class.java)
            }
            "分享" -> {
                DialogManager.shareToFriend()
            }
            else -> {
                if (item.wordUrl?.isNotBlank() == true) {
                    WebActivity.startTo(context, item.wordUrl, item.useWord)
                }
            }
        }
        save(item)
    }

    /**
     * Maps the clicked entry to a label for NetManager.save; unmatched entries send their own text
     * with a fixed prefix.
     */
    private fun save(item: MineBean) {
        when (item.useWord) {
            "在线客服" -> {
                NetManager.save("点击客服")
            }

            "分享" -> {
                NetManager.save("分享app")
            }
            else -> {
                NetManager.save("点击我的-${item.useWord}")
            }
        }

    }


    /**
     * Only these two fixed entries come from here; they occupy indexes 0 and 1, which handleEvent
     * relies on when inserting dynamic entries at index 2.
     */
    override fun initData() {
        mineList = mutableListOf(
            MineBean(R.drawable.ic_mine_yhys, "用户隐私"),
            MineBean(R.drawable.ic_mine_share, "分享")
        )
    }

    override fun initListener() {

        // The shared flag is written before the user confirms. Cancelling the dialog unchecks the
        // switch, which fires this listener again with false, and also clears the flag directly.
        binding.toggleSwitch.setOnCheckedChangeListener { button, isChecked ->
            isTogetherPlayAudio = isChecked
            if (isChecked) {
                CommonTipsDialog()
                    .setContent("开启之后，其他应用在播放音频、视频以及音视频通话时，音乐将被不会自动暂停，你可以在通知栏中手动暂停")
                    .setLeftCallback {
                        button.isChecked = false
                        isTogetherPlayAudio = false
                    }
                    .setRightText("确认开启")
                    .show(this@MineFragment)
            }
        }
        //悬浮窗开关
        binding.llOpenLockLyric
            .setSingleClick {
                // The toast reads the flag before it is flipped, so its message describes the new
                // state.
                PermissionManager.requirePermission(Manifest.permission.SYSTEM_ALERT_WINDOW, "桌面歌词", true) {
                    Toaster.show(if (showLockScreenLyric) "已关闭桌面歌词" else "打开桌面歌词成功")
                    showLockScreenLyric = !showLockScreenLyric
                }
            }

        //返回
        binding.settingsIcon.setSingleClick {
            activity?.finish()
        }
        //个人信息
        binding.headerLayout.setSingleClick {
            RouteManager.login(this@MineFragment)
        }
        //列表
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            handleItemClick(quickAdapter, view, position)
        }
        //Vip
        binding.vipLayout.setSingleClick {
            navigateTo(VipActivity::class.java)
        }
        //注销
        binding.loginLayout.setSingleClick {
            AlertDialog.Builder(context)
                .setMessage("确定要注销吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("注销") { _, _ ->
                    viewModel.userCancel()
                }.show()
        }
        //退出
        binding.vipEntryLayout.setSingleClick {
            AlertDialog.Builder(context)
                .setMessage("确定要退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出") { _, _ ->
                    viewModel.logout()
                }.show()
        }
        //反馈
        binding.llFeedback.setSingleClick {
            navigateTo(FeedbackActivity::class.java)
        }

        //用户协议
        binding.llUserAgreement.setSingleClick {
            WebActivity.startTo(context, Constant.userAgreeUrl, "用户协议")
        }
    }


    /**
     * Reads mineList, so initData must already have run or the lateinit access throws.
     */
    override fun initView() {

        adapter = MineAdapter(mineList)
        binding.menuList.adapter = adapter
        binding.toggleSwitch.isChecked = isTogetherPlayAudio

    }


    override fun layoutId(): Int = R.layout.fragment_mine

    override fun handleEvent(action: String, result: Any) {
        if (action == "myInfo") {
            val items = result as MutableList<MineBean>
            // Removes the entries inserted last time, found by equality against the view model's
            // record, before inserting the new batch after the two fixed entries. Example: 2 fixed
            // plus 3 old dynamic entries become 2 fixed plus the new list.
            adapter.data.removeAll(viewModel.dynamicList)
            adapter.data.addAll(2, items)
            adapter.notifyDataSetChanged()
            // Updates the record only after the adapter has changed, so the next call removes
            // exactly what was inserted here.
            viewModel.dynamicList.clear()
            viewModel.dynamicList.addAll(items)
        }

    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "logout" -> {
                viewModel.logout()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateInfo()
        viewModel.myInfo()
    }
}
