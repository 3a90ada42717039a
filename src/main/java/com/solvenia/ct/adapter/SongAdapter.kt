/*
 * Binds songs to swipeable rows that show the name, an author hidden when blank, and a one-based
 * index. The row matching the base adapter's position field is highlighted. Click ids for the
 * more, play, delete, top and content views are registered so the base adapter reports child
 * clicks on them.
 */
package com.solvenia.ct.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.ItemSongBinding

class SongAdapter : BaseAdapter<SongBean, ItemSongBinding>(R.layout.item_song) {

    /**
     * This flag is applied to every row as it binds, so a change reaches rows only when they are
     * rebound.
     */
    var isCanLeftSwipe = true

    init {
        addChildClickViewIds(R.id.ivMore, R.id.ivPlay, R.id.tvDelete, R.id.tvTop, R.id.clContent)
        // Starting at -1 means no adapterPosition matches, so no row is highlighted until position
        // is set.
        position = -1
        isCanLeftSwipe = true
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSongBinding>, item: SongBean) {
        holder.dataBinding?.apply {
            nameView.text = item.name
            tvAuthor.text = item.author
            tvAuthor.isVisible = item.author.isNotBlank()
            deleteView.text = "删除"
            // The index is one-based, so the row at adapterPosition 0 shows 1.
            indexView.text = "${(holder.adapterPosition + 1)}"
            swipeLayout.setCanLeftSwipe(isCanLeftSwipe)
            val selected = holder.adapterPosition == position
            line.isVisible = selected
            nameView.isSelected = selected
            tvAuthor.isSelected = selected
            indexView.isSelected = selected
        }
    }
}
