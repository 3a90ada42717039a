/*
 * A dialog docked at the bottom that adds one or more selected songs to a song menu, or queues a
 * single song to play next. The constructors store the songs in dialogArgument under "list", and
 * the lazy list reads them back from arguments. initView registers for EventBus, shows the song
 * count and asks SongMenuViewModel for the menus. Results come back through dataEvent, keyed by
 * action name: they either fill the adapter or confirm an add and close the dialog. A
 * "songMenuUpdate" event triggers a reload, and onDestroy unregisters.
 */
package com.solvenia.ct.widget

import android.view.Gravity
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.common.frame.base.BaseDialogFragment
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.dpToPx
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.adapter.AddToSongMenuAdapter
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.databinding.DialogAddToSongMenuBinding
import com.solvenia.ct.ui.manage.SongMenuViewModel
import com.solvenia.ct.ui.song.AddEditSongMenuActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddToSongMenuDialog() : BaseDialogFragment<DialogAddToSongMenuBinding>() {

    private val viewModel by viewModels<SongMenuViewModel>()

    private val list by lazy {
        // Falls back to an empty list when no "list" argument is present, as with the no-argument
        // constructor.
        arguments?.get("list") as? ArrayList<SongBean> ?: ArrayList()
    }

    lateinit var adapter: AddToSongMenuAdapter

    constructor(data: SongBean) : this(mutableListOf(data))

    constructor(list: List<SongBean>) : this() {
        dialogArgument.putParcelableArrayList("list", ArrayList(list))
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_to_song_menu
    }

    override fun getHeight(): Int = 490.dpToPx()

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initListener() {
        binding.apply {
            tvAddNextPlay.setSingleClick {
                // With three selected songs this is false, and the button is hidden anyway, so
                // queueing applies to one song only.
                if (list.size < 2) {
                    // addToPlayList queues the song next itself.
                    viewModel.addToPlayList(list[0], true)

                    Toaster.show("设置成功")
                }
            }

            tvAddSongMenu.setSingleClick {
                navigateTo(AddEditSongMenuActivity::class.java)
            }

            adapter.setOnItemClickListener {
                val item = adapter.getItem(it)
                // This relies on SongBean equality. If the menu holds A and B and the selection is
                // A and C, not all are contained, so both A and C go to addToSongMenu.
                if (item.songList.containsAll(list)) {
                    Toaster.show("已在歌单里")
                } else {
                    viewModel.addToSongMenu(item, list)
                }
            }
        }
    }

    override fun initView() {
        binding.apply {
            // Registration here is paired with the unregister in onDestroy, so events stop once
            // the dialog is destroyed.
            EventBus.getDefault().register(this@AddToSongMenuDialog)
            titleText.text = "已选定${list.size}首歌添加到"
            // This must run before initListener and before any dataEvent result arrives, since
            // both read the lateinit adapter.
            adapter = AddToSongMenuAdapter()
            songList.adapter = adapter
            viewModel.loadSongMenuList()
            tvAddNextPlay.isGone = list.size >= 2
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        // Reloads menus after one is created or edited, such as through tvAddSongMenu.
        if (msg.code == "songMenuUpdate") {
            viewModel.loadSongMenuList()
        }
    }

    override fun initViewObservable() {
        viewModel.dataEvent.observe(this) {
            when (it.action) {
                "loadSongMenuList" -> {
                    adapter.setList(it.result as MutableList<SongMenuData>)
                }

                "addToSongMenu" -> {
                    Toaster.show("添加成功")
                    // The state-loss variant avoids an exception if the result lands after the
                    // fragment's state has been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}
