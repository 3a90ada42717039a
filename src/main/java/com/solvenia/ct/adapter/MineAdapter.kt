/*
 * Shows each MineBean row by passing useWord to setHtmlText on the title view; the data list must
 * be supplied at construction, unlike the adapters whose list defaults to null.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.setHtmlText
import com.solvenia.ct.R
import com.solvenia.ct.bean.MineBean
import com.solvenia.ct.databinding.ItemMineBinding

class MineAdapter(data: MutableList<MineBean>) : BaseAdapter<MineBean, ItemMineBinding>(R.layout.item_mine, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemMineBinding>, item: MineBean) {
        holder.dataBinding?.apply {
            tvTitle.setHtmlText(item.useWord)
        }
    }
}
