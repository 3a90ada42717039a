/*
 * Renders the play queue: each row shows name and author, its delete icon reports child clicks,
 * and the row whose adapter position equals position is drawn as selected.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.ItemPlayListBinding

class PlayListAdapter(data: MutableList<SongBean>) :
    BaseAdapter<SongBean, ItemPlayListBinding>(R.layout.item_play_list, data) {

    init {
        // Taps on ivDelete arrive as child clicks, separate from the row click.
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemPlayListBinding>, item: SongBean) {
        holder.dataBinding?.apply {
            // Only the matching row is marked selected; a row bound earlier keeps its old state
            // until it is rebound, so changing position needs both rows refreshed.
            titleView.isSelected = holder.adapterPosition == position
            titleView.text = "${item.name} - ${item.author}"
        }
    }
}
