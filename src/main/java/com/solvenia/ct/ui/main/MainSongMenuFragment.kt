/*
 * Lists the user's song menus and sends taps on the list, its count label and its manage and sort
 * controls to other screens or a sort dialog. initView builds the adapter and asks MainViewModel
 * for the list. The result comes back through handleEvent as "loadSongMenuList", which replaces
 * the rows, sets the count label and updates tab 1 of MainActivity. Later events either reload the
 * whole list or patch one row in place. The lateinit adapter is created only in initView, so
 * handleEvent, initListener and onReceiveEvent rely on it having run first.
 */
package com.solvenia.ct.ui.main

import android.view.View
import com.common.frame.base.BaseFragment
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.solvenia.ct.R
import com.solvenia.ct.adapter.SongMenuAdapter
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.constant.getSongMenuSort
import com.solvenia.ct.constant.songMenuSortOrder
import com.solvenia.ct.databinding.FrangmetMainSongMenuBinding
import com.solvenia.ct.ui.manage.ManageSongMenuActivity
import com.solvenia.ct.ui.song.AddEditSongMenuActivity
import com.solvenia.ct.ui.song.SongMenuDetailActivity
import com.solvenia.ct.widget.SetSongSortDialog

@BindEventListener
class MainSongMenuFragment : BaseFragment<MainViewModel, FrangmetMainSongMenuBinding>() {
    lateinit var adapter: SongMenuAdapter

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "loadSongMenuList" -> {
                val listData = result as MutableList<SongMenuData>
                adapter.setList(listData)
                // One size feeds both the label and the tab title, so a three-menu list shows 3 in
                // each.
                binding.tvSongMenuCount.text = "${listData.size}张歌单"
                (activity as? MainActivity)?.setMainTabContent(1, "歌单${listData.size}")
            }
        }
    }

    override fun layoutId() = R.layout.frangmet_main_song_menu

    override fun initListener() {
        binding.tvSongMenuCount.setSingleClick {
            navigateTo(AddEditSongMenuActivity::class.java)
        }
        binding.tvManage.setSingleClick {
            navigateTo(ManageSongMenuActivity::class.java)
        }
        adapter.setOnItemClickListener { position ->
            val bean = adapter.getItem(position)
            navigateTo(SongMenuDetailActivity::class.java, "data" to bean)
        }
        binding.tvSort.setSingleClick {
            val setSongSortDialog = SetSongSortDialog(songMenuSortOrder, true)
            // The chosen order is stored in songMenuSortOrder first. The rows already in the
            // adapter are then re-sorted locally with getSongMenuSort, and the view model is not
            // asked again.
            setSongSortDialog.setListener {
                songMenuSortOrder = it
                val sort = adapter.data.getSongMenuSort()
                adapter.setList(sort)
            }
            setSongSortDialog.show(this)
        }
    }

    override fun initView() {
        adapter = SongMenuAdapter()
        binding.recyclerView.adapter = adapter
        val emptyView = layoutInflater.inflate(R.layout.view_empty_song_menu, binding.recyclerView, false)
        emptyView.findViewById<View>(R.id.btnAdd)!!.setSingleClick {
            navigateTo(AddEditSongMenuActivity::class.java)
        }
        adapter.setEmptyView(emptyView)
        viewModel.loadSongMenuList()
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "songMenuUpdate", "deleteSong" -> {
                // Both codes reload the whole list through the same "loadSongMenuList" path in
                // handleEvent. The false argument is passed to loadSongMenuList as is.
                viewModel.loadSongMenuList(false)
            }
            "songMenuInfoUpdate" -> {
                val update = data as SongMenuData
                // Finds the row with the same songMenuId, copies the new menu and its songs into
                // that bean and redraws only that index. The loop stops at the first match, and
                // nothing changes when no row matches.
                for (indexedValue in adapter.data.withIndex()) {
                    val bean = indexedValue.value
                    if (update.songMenu.songMenuId == bean.songMenu.songMenuId) {
                        bean.songMenu = update.songMenu
                        bean.songList = update.songList
                        adapter.notifyItemChanged(indexedValue.index)
                        break
                    }
                }
            }
        }
    }

    override fun initData() {
    }
}
