/*
 * Shows a list of LocalMediaFolder entries in a popup and passes the tapped folder to an optional
 * callback before closing. initView creates the adapter that initListener then wires up, so
 * initView must run first or the lateinit adapter throws; setData only replaces the adapter's
 * list.
 */
package com.solvenia.ct.widget

import android.content.Context
import com.common.frame.base.BasePopup
import com.common.frame.extension.setSingleClick
import com.luck.picture.lib.entity.LocalMediaFolder
import com.solvenia.ct.R
import com.solvenia.ct.adapter.SelectVideoListAdapter
import com.solvenia.ct.databinding.PopupSelectVideoBinding

class SelectVideoPopup(context: Context) : BasePopup<PopupSelectVideoBinding>(context) {
    private var listener: ((LocalMediaFolder) -> Unit)? = null
    lateinit var adapter: SelectVideoListAdapter

    override fun getLayoutId() = R.layout.popup_select_video
    override fun initListener() {
        // The callback runs before dismiss; with no listener set, a tap just closes the popup.
        adapter.setOnItemClickListener { position: Int ->
            listener?.invoke(adapter.getItem(position))
            dismiss()
        }
        binding.closeView.setSingleClick { dismiss() }
    }

    override fun initView() {
        adapter = SelectVideoListAdapter()
        binding.listView.adapter = adapter
    }

    fun setData(list: MutableList<LocalMediaFolder>) {
        adapter.setList(list)
    }

    fun getListener(): ((LocalMediaFolder) -> Unit)? {
        return listener
    }

    fun setListener(listener: ((LocalMediaFolder) -> Unit)?) {
        this.listener = listener
    }
}
