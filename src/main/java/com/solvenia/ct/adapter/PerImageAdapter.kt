/*
 * Each row hands the item's path and seconds to loadVideoThumb on ivImage, so a row's picture
 * depends on both values; the list may be supplied at construction or left null.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.extension.loadVideoThumb
import com.solvenia.ct.R
import com.solvenia.ct.bean.PerImageBean
import com.solvenia.ct.databinding.ItemPerImageBinding

class PerImageAdapter(data : MutableList<PerImageBean>? = null) :
    BaseAdapter<PerImageBean, ItemPerImageBinding>(R.layout.item_per_image, data) {

    var rotation : Float = 0f
    var imageWidth = -1

    override fun convert(holder: BaseDataBindingHolder<ItemPerImageBinding>, item: PerImageBean) {
        holder.dataBinding?.apply {
            ivImage.loadVideoThumb(item.path, item.seconds)
        }
    }

}
