/*
 * Binds each SongMenuData to a row of the add-to-song-menu list, showing the menu's cover, its
 * name and how many songs it holds.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadImg
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.databinding.ItemAddToSongMenuBinding

//添加至歌单 - 适配器
class AddToSongMenuAdapter : BaseAdapter<SongMenuData, ItemAddToSongMenuBinding>(R.layout.item_add_to_song_menu) {
    override fun convert(holder: BaseDataBindingHolder<ItemAddToSongMenuBinding>, item: SongMenuData) {
        holder.dataBinding?.apply {
            ivCover.loadImg(item.songMenu.coverPath)
            titleText.text = item.songMenu.name
            // The count comes from songList, not from songMenu, so a menu with an empty list shows
            // 0首.
            countText.text = "${item.songList.size}首"
        }
    }
}
