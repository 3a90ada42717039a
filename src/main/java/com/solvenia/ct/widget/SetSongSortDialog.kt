/*
 * Bottom sheet that lists sort choices and reports the chosen one as an Int. Both inputs travel
 * through dialog arguments and fall back to sortOrder 0 and isSongMenu false. initView builds the
 * labels and the lateinit adapter, which initListener then needs. A tap sends the label's
 * getSortOrder value to the listener before dismissing.
 */
package com.solvenia.ct.widget

import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.SimpleAdapter
import com.solvenia.ct.R
import com.solvenia.ct.constant.getSortOrder
import com.solvenia.ct.databinding.DialogSetSongSortBinding
import com.solvenia.ct.databinding.ItemSetSongSortBinding

class SetSongSortDialog() : BaseDialogFragment<DialogSetSongSortBinding>() {
    private var listener: ((Int) -> Unit)? = null
    lateinit var adapter: SimpleAdapter<String, ItemSetSongSortBinding>

    private val sortOrder by lazy { (arguments?.get("sortOrder") as? Int)?: 0 }
    private val isSongMenu by lazy { (arguments?.get("isSongMenu") as? Boolean)?: false }

    constructor(sortOrder: Int, isSongMenu: Boolean = false) : this() {
        dialogArgument.putInt("sortOrder", sortOrder)
        dialogArgument.putBoolean("isSongMenu", isSongMenu)
    }

    override fun getLayoutId() = R.layout.dialog_set_song_sort
    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {
        val list = mutableListOf<String>()
        list.add("从新到旧排序")
        list.add("从旧到新排序")
        // Song menus offer only the two date orders; otherwise the singer-name and song-name A-Z
        // orders are added after them.
        if (!isSongMenu) {
            list.add("按歌手名A-Z排序")
            list.add("按歌曲名A-Z排序")
        }

        // 2 is the data binding variable id of the item layout
        adapter = SimpleAdapter(2, R.layout.item_set_song_sort, list)
        adapter.setPosition(sortOrder)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { position ->
            listener?.invoke(getSortOrder(adapter.getItem(position)))
            dismissAllowingStateLoss()
        }
    }

    fun getListener(): ((Int) -> Unit)? {
        return listener
    }

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }
}
