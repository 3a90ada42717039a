/*
 * Shows each song menu as a cover image, its name and a count of its songs, all taken from the
 * SongMenuData item.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadImg
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.databinding.ItemSongMenuBinding

class SongMenuAdapter : BaseAdapter<SongMenuData, ItemSongMenuBinding>(R.layout.item_song_menu) {

    override fun convert(holder: BaseDataBindingHolder<ItemSongMenuBinding>, item: SongMenuData) {
        holder.dataBinding?.apply {
            ivCover.loadImg(item.songMenu.coverPath)
            titleView.text = item.songMenu.name
            // The count is songList.size followed by 首, so a menu with 8 songs shows 8首.
            subtitleView.text = "${item.songList.size}首"
        }
    }
}
