/*
 * Lists scanned songs with name and path, letting a tap on the row flip each song's isSelect flag;
 * selectList then gathers the flagged songs.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.ItemScanResultBinding

class ScanResultAdapter : BaseAdapter<SongBean,ItemScanResultBinding>(R.layout.item_scan_result){
    override fun convert(holder: BaseDataBindingHolder<ItemScanResultBinding>, item: SongBean) {
        holder.dataBinding?.apply {
            titleView.text = item.name
            subtitleView.text = item.path
            iconView.isSelected = item.isSelect
            // The click flips the icon and the flag directly instead of notifying the adapter, so
            // both stay in step without a rebind; a new listener is set on each bind.
            holder.itemView.setOnClickListener {
                iconView.isSelected = !item.isSelect
                item.isSelect = !item.isSelect
            }
        }
    }

    //选中的item
    val selectList get() = data.filter { it.isSelect }
}
