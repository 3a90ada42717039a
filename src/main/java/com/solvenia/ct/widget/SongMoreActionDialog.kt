/*
 * Shows a bottom dialog with a song's title, author and cover above a list of actions, and runs
 * the chosen action when an entry is tapped. The song and a song-menu flag travel through the
 * fragment arguments: the secondary constructor writes them and initView reads them back. initView
 * must build the adapter before initListener attaches the click handler to it. Callers register
 * callbacks through setOnSongActionListener, and the dialog invokes them after an info edit, a
 * lyrics report or a confirmed removal.
 */
package com.solvenia.ct.widget

import android.Manifest
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.SimpleAdapter
import com.common.frame.base.loadImage
import com.common.frame.extension.argumentsExtras
import com.common.frame.extension.navigateTo
import com.common.frame.widget.CommonTipsDialog
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.bean.FunctionItem
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.showLockScreenLyric
import com.solvenia.ct.databinding.DialogSongMoreActionBinding
import com.solvenia.ct.databinding.ItemSongMoreActionBinding
import com.solvenia.ct.manager.DialogManager
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.ui.main.MainViewModel
import com.solvenia.ct.ui.play.TimeCloseActivity
import com.solvenia.ct.util.ShareUtil

class SongMoreActionDialog() : BaseDialogFragment<DialogSongMoreActionBinding>() {
    private var data: SongBean? = null
    /**
     * Read from the arguments with a default of false. It decides whether the eighth entry is
     * labelled as removing from a song menu or as deleting.
     */
    private val isFormSongMenu by argumentsExtras("isFormSongMenu", false)
    private val viewModel by viewModels<MainViewModel>()
    lateinit var adapter: SimpleAdapter<FunctionItem, ItemSongMoreActionBinding>
    var listener: OnSongActionListener? = null

    /**
     * Writes the song and flag under the same keys that initView and argumentsExtras read.
     */
    constructor(data: SongBean, isFormSongMenu: Boolean = false) : this() {
        dialogArgument.run {
            putParcelable("data", data)
            putBoolean("isFormSongMenu", isFormSongMenu)
        }
    }

    override fun getLayoutId() = R.layout.dialog_song_more_action
    override fun getGravity() = Gravity.BOTTOM
    override fun initView() {
        data = arguments?.getParcelable("data")
        data?.let {
            binding.moreActionTitle.text = it.name
            binding.tvAuthor.text = it.author
            // Hides the author line when the author is blank, so an empty row takes no space.
            binding.tvAuthor.isVisible = it.author.isNotBlank()
            binding.ivCover.loadImage(it.coverUrl, R.drawable.ic_song_cover)
        }

        // The list always has nine entries. Only the label of the eighth depends on
        // isFormSongMenu, and both labels share one icon.
        adapter = SimpleAdapter(2, R.layout.item_song_more_action, mutableListOf<FunctionItem>().apply {
            add(FunctionItem(R.drawable.ic_xysbf, "下一首播放"))
            add(FunctionItem(R.drawable.ic_lyric_gray, "歌词有误或不同步?"))
            add(FunctionItem(R.drawable.ic_tjdgd, "添加到歌单"))
            add(FunctionItem(R.drawable.ic_dsgb, "定时关闭"))
            add(FunctionItem(R.drawable.ic_lyric, "桌面歌词"))
            add(FunctionItem(R.drawable.ic_szls, "设置铃声"))
            add(FunctionItem(R.drawable.ic_xggsm, "修改歌手/歌曲名"))
            if (isFormSongMenu)
                add(FunctionItem(R.drawable.ic_sc, "移出歌单"))
            else
                add(FunctionItem(R.drawable.ic_sc, "删除"))
            add(FunctionItem(R.drawable.ic_fx, "分享"))
        })
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener {
            // Dispatch compares the entry's title text, so every label in initView must match a
            // branch here exactly. A title with no matching branch falls to the empty else and
            // does nothing.
            when (adapter.getItem(it).title) {
                "添加到歌单" -> data?.let { it1 -> AddToSongMenuDialog(it1).show(activity) }
                "桌面歌词" -> {
                    PermissionManager.requirePermission(
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        "桌面歌词",
                        true
                    ) {
                        // The toast is chosen before the flag flips. If the lyrics were showing,
                        // it reports them closed, and then showLockScreenLyric turns false.
                        Toaster.show(if (showLockScreenLyric) "已关闭桌面歌词" else "打开桌面歌词成功")
                        showLockScreenLyric = !showLockScreenLyric
                    }
                }
                "下一首播放" -> {
                    PlayerManager.addNextPlay(data)
                    Toaster.show("已添加到下一首播放")
                }
                "设置铃声" -> {
                    // Closes this dialog first, so only the ringtone dialog stays on screen.
                    dismissAllowingStateLoss()
                    SetRingtoneDialog(data).show(activity)

                }
                "定时关闭" -> navigateTo(TimeCloseActivity::class.java)
                "分享" -> {
                    dismissAllowingStateLoss()
                    ShareUtil.shareMusic(data?.path, data?.name, data?.coverUrl)
                }
                "歌词有误或不同步?" -> {
                    DialogManager.showLyricsErrorDialog(activity, data) {
                        listener?.onLyricsError?.invoke(it)
                    }
                }
                "修改歌手/歌曲名" -> {
                    // Refreshes this dialog's header with the edited song before forwarding it, so
                    // the dialog stays open and shows the new name and author.
                    DialogManager.showEditSongInfoDialog(activity, data, isFormSongMenu) {
                        binding.moreActionTitle.text = it.name
                        binding.tvAuthor.text = it.author
                        listener?.onEditInfo?.invoke(it)
                    }
                }
                "移出歌单", "删除" -> {
                    // Both labels lead to the same confirmation. The removal callback fires and
                    // this dialog closes only from the right-hand button.
                    CommonTipsDialog().setTitle("").setContent("是否确定删除当前歌曲?")
                        .setRightCallback {
                            listener?.onRemove?.invoke()
                            dismissAllowingStateLoss()
                        }.show(activity)
                }
                else -> {}
            }
        }
    }

    /**
     * Runs the block against a fresh listener and returns this dialog for chaining, for example
     * SongMoreActionDialog(song).setOnSongActionListener { onRemove { ... } }. Calling it again
     * replaces the earlier listener entirely.
     */
    fun setOnSongActionListener(listener: OnSongActionListener.() -> Unit): SongMoreActionDialog {
        this.listener = OnSongActionListener().apply(listener)
        return this
    }

    /**
     * Each callback starts null, and the dialog calls them through safe calls, so any callback
     * left unset is skipped.
     */
    class OnSongActionListener {
        var onEditInfo: ((SongBean) -> Unit)? = null
        var onLyricsError: ((SongBean) -> Unit)? = null
        var onRemove: (() -> Unit)? = null

        /**
         * Has the same name as the property above it, so inside the builder block the call
         * onEditInfo { ... } stores the lambda.
         */
        fun onEditInfo(action: (SongBean) -> Unit) {
            onEditInfo = action
        }

        fun onLyricsError(action: (SongBean) -> Unit) {
            onLyricsError = action
        }

        fun onRemove(action: () -> Unit) {
            onRemove = action
        }
    }
}
