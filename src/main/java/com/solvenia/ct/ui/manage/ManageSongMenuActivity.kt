/*
 * Shows the song menus as a list where the user can select rows, delete the selected ones and
 * reorder rows by dragging. initView creates the adapter and asks the view model for the list,
 * which comes back through handleEvent under the "loadSongMenuList" action. Selection lives in
 * each item's songMenu.isSelect flag, which adapter.selectList reads back for the counter text and
 * for deletion. Dragging starts switched off; when a drag ends, the position fields of the moved
 * rows are rewritten, saved through SongMenuManager and announced with a "songMenuUpdate" event.
 */
package com.solvenia.ct.ui.manage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.common.frame.base.BaseActivity
import com.common.frame.extension.postEvent
import com.common.frame.extension.cancelAnimator
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.adapter.ManageSongMenuAdapter
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.databinding.ActivityManageSongMenuBinding
import com.solvenia.ct.db.SongMenuManager

class ManageSongMenuActivity : BaseActivity<SongMenuViewModel, ActivityManageSongMenuBinding>() {
    lateinit var adapter: ManageSongMenuAdapter
    override fun layoutId(): Int = R.layout.activity_manage_song_menu
    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false

    override fun handleEvent(action: String, result: Any) {
        if (action == "loadSongMenuList") {
            // The result for this action must be a mutable list of SongMenuData, or the cast
            // throws.
            adapter.setList(result as MutableList<SongMenuData>)
        }
    }

    override fun initView() {
        adapter = ManageSongMenuAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.cancelAnimator()
        // Rows cannot be dragged until something sets this flag to true.
        adapter.draggableModule.isDragEnabled = false
        viewModel.loadSongMenuList()
    }

    private fun selectAll(all: Boolean) {
        adapter.data.forEach {
            it.songMenu.isSelect = all
        }
        // The whole range is notified so that every row redraws from its changed flag.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        updateSelectText()
    }

    private fun updateSelectText() {
        val size = adapter.selectList.size
        // The label flips when the selected count equals the item count, so an empty list with
        // nothing selected also shows the deselect text.
        binding.tvSelectAll.text =
            if (size == adapter.itemCount) "取消全选" else "全选"
        binding.tvSelectNum.text =
            "已经选择 ${size} 张歌单"
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.tvSelectAll.setOnClickListener(this::handleSelectAllClick)
        binding.tvCancel.setSingleClick { finish() }
        binding.tvDelete.setSingleClick {
            val selectList = adapter.selectList
            // An empty selection stops here with a toast, so deleteSongMenuList is never called
            // with an empty list.
            if (selectList.isEmpty()) {
                Toaster.show("请选择要删除的歌单")
                return@setSingleClick
            }
            viewModel.deleteSongMenuList(selectList.map { it.songMenu })
        }
        adapter.setOnItemChildClickListener(::handleItemChildClick)
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            // Holds the index where the drag began until onItemDragEnd reads it.
            private var startPos = 0
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                startPos = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            // Shifts the positions of the items between the drag start and end, then saves them
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Dragged upward: with start 5 and end 2, the row at index 5 takes the position
                // value of the row at index 2, and rows 2 to 4 get their position raised by one.
                if (startPos > pos) {
                    adapter.data[startPos].songMenu.position = adapter.getItem(pos).songMenu.position
                    // toMutableList copies the list so the add below leaves adapter.data alone,
                    // but its elements are the adapter's own items, so the position changes show
                    // up in the list.
                    val subList =
                        adapter.data.subList(pos, startPos).toMutableList().onEach { data ->
                            data.songMenu.position += 1
                        }
                    // subList leaves out startPos, so that row is added here and the saved rows
                    // cover every index from pos to startPos.
                    subList.add(0, adapter.data[startPos])
                    SongMenuManager.update(subList.map {
                        // Selection is cleared on the shared items before saving, so those rows
                        // also lose it on screen.
                        it.songMenu.isSelect = false
                        it.songMenu
                    })
                    postEvent("songMenuUpdate")
                } else if (startPos < pos) {
                    // Dragged downward: with start 2 and end 5, rows 3 to 5 get their position
                    // lowered by one.
                    adapter.data[startPos].songMenu.position = adapter.getItem(pos).songMenu.position
                    val subList =
                        adapter.data.subList(startPos + 1, pos + 1).toMutableList().onEach { data ->
                            data.songMenu.position -= 1
                        }
                    // The row at startPos is appended so that all the affected rows go to update
                    // in a single call.
                    subList.add(adapter.data[startPos])
                    SongMenuManager.update(subList.map {
                        it.songMenu.isSelect = false
                        it.songMenu
                    })
                    postEvent("songMenuUpdate")
                }
            }
        })
    }

    private fun handleSelectAllClick(view: View) {
        // The current label decides the action: the select-all text selects every row, and any
        // other text clears them all.
        selectAll(binding.tvSelectAll.text.toString() == "全选")
    }

    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        if (view.id == R.id.ivSelect) {
            // The row's isSelect flag follows the view's toggled state, so selectList and the
            // counter stay in step without notifying the adapter.
            view.isSelected = !view.isSelected
            this.adapter.data[pos].songMenu.isSelect = view.isSelected
            updateSelectText()
        }
    }
}
