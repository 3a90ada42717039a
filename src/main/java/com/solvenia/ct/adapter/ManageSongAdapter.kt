/*
 * Lists SongBean items for managing songs, with rows that can be dragged through DraggableModule
 * and a select icon whose taps come back as child clicks; the selection flag lives on each item
 * and is read back by getSelectList.
 */
package com.solvenia.ct.adapter

import android.view.View
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.ItemManageSongBinding

/**
 * 管理歌曲
 */
class ManageSongAdapter : BaseAdapter<SongBean, ItemManageSongBinding>(R.layout.item_manage_song), DraggableModule {

    init {
        // Taps on ivSelect arrive as child clicks; the selected state shown there comes from
        // item.isSelect.
        addChildClickViewIds(R.id.ivSelect)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemManageSongBinding>, item: SongBean) {
        holder.dataBinding?.apply {
            tvSongName.text = item.name
            tvAuthor.text = item.author
            // An author that is empty or only whitespace hides the author line.
            tvAuthor.visibility = if (!item.author.isBlank()) View.VISIBLE else View.GONE
            ivSelect.isSelected = item.isSelect
        }
    }


    /**
     * Returns a new list of the flagged items in list order, and an empty list when none are
     * selected.
     */
    fun getSelectList() = data.filter { it.isSelect }

}
