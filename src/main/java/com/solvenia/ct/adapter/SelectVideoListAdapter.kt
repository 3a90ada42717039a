/*
 * Binds each local media folder to a list row. The row shows the folder name with its entry count
 * as the title and the folder's first image as the cover.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadImage
import com.luck.picture.lib.entity.LocalMediaFolder
import com.solvenia.ct.R
import com.solvenia.ct.databinding.ItemSelectVideoListBinding

class SelectVideoListAdapter : BaseAdapter<LocalMediaFolder, ItemSelectVideoListBinding>(R.layout.item_select_video_list) {

    override fun convert(holder: BaseDataBindingHolder<ItemSelectVideoListBinding>, item: LocalMediaFolder) {
        holder.dataBinding?.apply {
            // For a folder named Camera holding 12 entries, the title reads Camera(12).
            titleView.text = "${item.folderName}(${item.data.size})"
            ivCover.loadImage(item.firstImagePath, R.drawable.ic_no_pic)
        }
    }
}
