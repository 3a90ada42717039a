/*
 * A dialog anchored to the bottom of the screen lists the songs loaded by MainViewModel and lets
 * the user add one to the song menu passed in its arguments. The songs already in that menu are
 * copied into adapter.songList, so clicking one of them only shows a toast. Clicking any other
 * song asks the view model to add it. The "addToSongMenu" event then appends that song locally,
 * rebinds the rows and calls listener with it. initView must run before the observer and the click
 * listener, because both use adapter.
 */
package com.solvenia.ct.widget

import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.cancelAnimator
import com.common.frame.extension.dpToPx
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.adapter.SongListAdapter
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.bean.SongMenuList
import com.solvenia.ct.databinding.DialogSongListBinding
import com.solvenia.ct.ui.add.AddMusicActivity
import com.solvenia.ct.ui.main.MainViewModel

class SongListDialog() : BaseDialogFragment<DialogSongListBinding>() {

    private val data: SongMenuData? by lazy {
        arguments?.get("data") as? SongMenuData
    }
    lateinit var adapter: SongListAdapter
    private val viewModel: MainViewModel by viewModels()
    var listener: ((SongBean) -> Unit)? = null

    /**
     * Stores data under the same "data" key that the lazy data property reads back from arguments.
     */
    constructor(data: SongMenuData?) : this() {
        dialogArgument.putParcelable("data", data)
    }

    override fun getGravity(): Int
        = Gravity.BOTTOM
    override fun getHeight(): Int
        = 500.dpToPx()

    override fun getLayoutId() = R.layout.dialog_song_list

    override fun initView() {
        adapter = SongListAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.cancelAnimator()
        // Seeds the membership list with the menu's current songs. A missing menu gives an empty
        // list.
        adapter.songList.addAll(data?.songList ?: arrayListOf())

        val emptyView =
            layoutInflater.inflate(R.layout.view_empty_song, binding.recyclerView, false).apply {
                findViewById<View>(R.id.ivEmpty)!!.setSingleClick {
                    navigateTo(AddMusicActivity::class.java)
                }
            }
        adapter.setEmptyView(emptyView)
        viewModel.loadSongList()
    }

    override fun initViewObservable() {
        viewModel.dataEvent.observe(this) {
            when (it.action) {
                "loadSongList" -> {
                    adapter.setList(it.result as MutableList<SongBean>)
                }
                "addToSongMenu" -> {
                    // The result is the position that the click handler passed to addToSongMenu.
                    val position = it.result as Int
                    val data = adapter.getItem(position)
                    adapter.songList.add(data)
                    // Rebinds every row after songList grows.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    listener?.invoke(data)
                    Toaster.show("添加成功")
                }
            }
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener { position ->
            val data = adapter.getItem(position)
            // Membership is tested with SongBean equality.
            if (data in adapter.songList) {
                Toaster.show("已在歌单里")
            } else {
                // If the dialog has no menu data, the click does nothing.
                this.data?.let {
                    viewModel.addToSongMenu(
                        position,
                        SongMenuList(it.songMenu.songMenuId, data.songId)
                    )
                }
            }
        }
    }
}
