/*
 * Lets the user select, delete, re-sort, drag-reorder and add to a song menu a list of songs. The
 * list is either the whole library, loaded through MainViewModel when the intent carries no "data"
 * extra, or the songs of one song menu passed in that extra. Selection is kept in each
 * SongBean.isSelect flag, which the adapter's getSelectList reads. The delete button passes the
 * selection to the view model, whose result returns through handleEvent and closes the screen. A
 * finished drag writes the changed position values through SongManager.update and posts
 * "songUpdate".
 */
package com.solvenia.ct.ui.manage

import android.os.RemoteException
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.common.frame.base.BaseActivity
import com.common.frame.extension.cancelAnimator
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.adapter.ManageSongAdapter
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.databinding.ActivityManageSongBinding
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.ui.main.MainViewModel
import com.solvenia.ct.widget.AddToSongMenuDialog

class ManageSongActivity : BaseActivity<MainViewModel, ActivityManageSongBinding>() {
    lateinit var adapter: ManageSongAdapter
    /**
     * Read once on first use. It is null when the extra is missing or is not a SongMenuData, and
     * that null is what selects library mode throughout.
     */
    private val data by lazy {
        intent.extras?.get("data") as? SongMenuData
    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "loadSongList" -> {
                val songList = result as MutableList<SongBean>
                adapter.setList(songList)
                binding.tvCount.text = "共${songList.size}首"
            }
            "deleteSongListFromMenu", "deleteSongList" -> {
                // Only a library delete touches the player: the deleted songs leave the queue,
                // skipped when musicService is null, and a RemoteException is only logged. Both
                // deletes close the screen.
                if (action == "deleteSongList") {
                    val selectList = result as List<SongBean>
                    try {
                        selectList.forEach { PlayerManager.musicService?.removeSong(it) }
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
                finish()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_manage_song
    }

    override fun fitsSystemWindows() = false

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.tvSort.setSingleClick {
            // Orders the rows by their stored position values, ascending. This only changes the
            // displayed order and saves nothing.
            val sort = adapter.data.sortedBy {
                it.position
            }
            adapter.setList(sort)
        }
        binding.tvSelectAll.setOnClickListener { handleSelectAllClick(it) }
        binding.tvCancel.setSingleClick { finish() }
        binding.tvAddToSongMenu.setSingleClick {
            val selectList = adapter.getSelectList()
            // Adding to a menu needs at least one selected song, otherwise a toast is shown and no
            // dialog opens.
            if (selectList.isEmpty()) {
                Toaster.show("请选择要添加的歌曲")
                return@setSingleClick
            }
            val addToSongMenuDialog = AddToSongMenuDialog(selectList)
            addToSongMenuDialog.show(this)
        }
        binding.tvDelete.setSingleClick {
            val selectList = adapter.getSelectList()
            // Copies the selected songs while clearing their flags. An empty selection shows a
            // toast and stops before any delete request.
            val deleteList = ArrayList<SongBean>(selectList.size)
            for (song in selectList) {
                song.isSelect = false
                deleteList.add(song)
            }
            if (deleteList.isEmpty()) {
                Toaster.show("请选择要删除的歌曲")
                return@setSingleClick
            }

            // A local copy of the lazy value lets the null check smart-cast. Library mode deletes
            // the songs outright, while menu mode only removes them from that menu by its
            // songMenuId.
            val menuData = data
            if (menuData == null) {
                viewModel.deleteSongList(deleteList)
            } else {
                viewModel.deleteSongListFromMenu(menuData.songMenu.songMenuId, deleteList)
            }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            handleItemChildClick(adapter, view, position)
        }
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            // Index where the current drag began. It is compared with the end index to choose the
            // move-up or move-down branch, and equal indices save nothing.
            var startPos: Int = 0
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                startPos = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {}

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Moving up, for example startPos 5 to pos 2: the row at index 5 takes the
                // position value of the row at index 2. Indices 2, 3 and 4 each get +1, and the
                // row at index 5 goes first in the saved list.
                if (startPos > pos) {
                    //将原来排序更新成新的
                    adapter.data[startPos].position = adapter.getItem(pos).position
                    //从拖动位置到移动到新位置之间的歌曲排序要+1
                    val subList = adapter.data.subList(pos, startPos).toMutableList()
                    for (song in subList) {
                        song.position += 1
                    }
                    //将拖动的歌曲放到第一位
                    subList.add(0, adapter.data[startPos])
                    // Selection flags are cleared on each saved song before the whole changed
                    // range is written back.
                    val updateList = ArrayList<SongBean>(subList.size)
                    for (song in subList) {
                        song.isSelect = false
                        updateList.add(song)
                    }
                    //更新拖动位置的所有排序
                    SongManager.update(updateList)
                    //通知歌曲列表更新
                    postEvent("songUpdate")

                } else if (startPos < pos) {
                    //将原来排序更新成新的
                    adapter.data[startPos].position = adapter.getItem(pos).position
                    //从拖动位置到移动到新位置之间的歌曲排序要-1
                    //注意这段subList不包含拖动的start位置，包含end位置
                    val subList = adapter.data.subList(startPos + 1, pos + 1).toMutableList()
                    // Moving down, e.g. startPos 2 to pos 5: rows at indices 3..5 each get -1
                    // (index 2 is excluded), and the row at 2 is appended to the saved list.
                    for (song in subList) {
                        song.position -= 1
                    }
                    //将拖动的歌曲放到最后一位
                    subList.add(adapter.data[startPos])
                    // As in the upward case, selection flags are cleared before SongManager.update
                    // saves the range.
                    val updateList = ArrayList<SongBean>(subList.size)
                    for (song in subList) {
                        song.isSelect = false
                        updateList.add(song)
                    }
                    //更新拖动位置的所有排序
                    SongManager.update(updateList)
                    postEvent("songUpdate")
                }
            }

        })
    }

    override fun initView() {
        adapter = ManageSongAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.cancelAnimator()
        // Dragging starts off here. The drag listener in initListener only reorders rows once
        // isDragEnabled is set true.
        adapter.draggableModule.isDragEnabled = false

        // Menu mode hides the add-to-menu button and shows the passed songs directly, without the
        // view model. The count is 0 when songList is null.
        if (data == null) {
            viewModel.loadSongList()
        } else {
            binding.tvAddToSongMenu.isGone = true
            val menuData: SongMenuData = data!!
            val listSize = menuData.songList?.size?:0
            binding.tvCount.text = "共${listSize}首"
            adapter.setList(menuData.songList)
        }
    }

    private fun handleSelectAllClick(view: View) {
        // Selects every row when the label shows the select-all text, and clears every row
        // otherwise.
        selectAll(binding.tvSelectAll.text.toString() == "全选")
    }

    private fun handleItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the ivSelect child toggles selection. The new state is the inverse of the view's
        // current selected state, and it is written to both the view and the song's flag.
        if (view.id == R.id.ivSelect) {
            val selected = view.isSelected
            view.isSelected = !selected
            this.adapter.data[position].isSelect = !selected
            updateSelectText()
        }
    }

    private fun selectAll(isAll: Boolean) {
        for (song in adapter.data) {
            song.isSelect = isAll
        }
        // Every row is redrawn because each song's flag may have changed.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        updateSelectText()
    }

    private fun updateSelectText() {
        val selectList = adapter.getSelectList()
        val selectSize = selectList.size
        // The label switches to its cancel text only when the selected count equals itemCount. An
        // empty list gives 0 == 0, so it also shows the cancel text.
        binding.tvSelectAll.text = if (selectSize == adapter.itemCount) "取消全选" else "全选"
        binding.tvSelectCount.text = "已经选择 ${selectSize} 首歌曲"
    }
}
