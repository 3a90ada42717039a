/*
 * Shows each SongBean as one line of text, the song name and author joined by " - "; an empty
 * author still leaves the separator, as in "Song - ".
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.ItemPlayBinding

class PlayAdapter(data: MutableList<SongBean>? = null) :
    BaseAdapter<SongBean, ItemPlayBinding>(R.layout.item_play, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemPlayBinding>, item: SongBean) {
        holder.dataBinding?.apply {
            titleView.text = "${item.name} - ${item.author}"
        }
    }
}
