/*
 * Binds songs to rows showing the name and a dash-prefixed author. Both texts use the theme colour
 * when the song is in songList and other colours otherwise.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.extension.getColor
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.ItemSongListBinding

class SongListAdapter : BaseAdapter<SongBean, ItemSongListBinding>(R.layout.item_song_list) {

    /**
     * Rows are recoloured only when rebound, so after changing this list the affected rows must be
     * refreshed.
     */
    var songList: MutableList<SongBean> = mutableListOf()

    override fun convert(holder: BaseDataBindingHolder<ItemSongListBinding>, item: SongBean) {
        holder.dataBinding?.apply {
            // Membership uses contains, so a match depends on SongBean equality, and each bind
            // scans the whole list.
            val isPlaying = songList.contains(item)
            val name = item.name
            tvName.text = name
            tvAuthor.text = "- ${item.author}"
            tvName.setTextColor(getColor(if (isPlaying) R.color.color_theme else R.color.color_999999))
            tvAuthor.setTextColor(getColor(if (isPlaying) R.color.color_theme else R.color.color_111111))
        }
    }
}
