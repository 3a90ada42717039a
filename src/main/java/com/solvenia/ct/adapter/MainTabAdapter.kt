/*
 * Renders the tab strip: each string becomes a tab title, and the row whose adapter position
 * equals position gets the indicator and a selected title.
 */
package com.solvenia.ct.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.databinding.ItemMainTabBinding

class MainTabAdapter(data: MutableList<String>? = null) : BaseAdapter<String, ItemMainTabBinding>(R.layout.item_main_tab, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemMainTabBinding>, item: String) {
        holder.dataBinding?.apply {
            // convert runs only when a row is bound, so after position changes both the old and
            // the new tab must be rebound for the indicator to move.
            val isSelect = holder.adapterPosition == position
            indicator.visibility = if (isSelect) View.VISIBLE else View.GONE
            titleView.text = item
            titleView.isSelected = isSelect
        }
    }
}
