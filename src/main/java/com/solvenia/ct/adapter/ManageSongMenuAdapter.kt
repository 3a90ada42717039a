/*
 * Lists song menus for management: rows can be dragged, show cover, name and song count, and carry
 * a select icon whose taps arrive as child clicks. Selection is kept on each songMenu and gathered
 * by selectList.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadImg
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.databinding.ItemManageSongMenuBinding

/**
 * 管理歌单
 */
class ManageSongMenuAdapter : BaseAdapter<SongMenuData, ItemManageSongMenuBinding>(R.layout.item_manage_song_menu), DraggableModule {

    init {
        // Taps on ivSelect are reported as child clicks, separate from the row click.
        addChildClickViewIds(R.id.ivSelect)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemManageSongMenuBinding>, item: SongMenuData) {
        holder.dataBinding?.apply {
            ivIcon.loadImg(item.songMenu.coverPath)
            titleView.text = item.songMenu.name
            subtitleView.text = "${item.songList.size}首"
            // Selection is read from songMenu.isSelect, the same flag selectList filters on.
            ivSelect.isSelected = item.songMenu.isSelect
        }
    }


    /**
     * Recomputed on every read, so it reflects flags changed since the last call.
     */
    val selectList get() = data.filter { it.songMenu.isSelect }

}
