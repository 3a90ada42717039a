/*
 * Shows each local video as a row with a rounded first-frame thumbnail, its file name, duration
 * and size, and reports taps on the thumbnail to the host as child clicks.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.extension.loadVideoFirstThumbRound
import com.common.frame.utils.FileUtil
import com.common.frame.utils.TimeUtil
import com.luck.picture.lib.entity.LocalMedia
import com.solvenia.ct.R
import com.solvenia.ct.databinding.ItemAllVideoBinding

/**
 * 所有视频 - 适配器
 */
class AllVideoAdapter : BaseAdapter<LocalMedia, ItemAllVideoBinding>(R.layout.item_all_video) {

    init {
        // Taps on ivIcon are delivered as child clicks, separate from the item click.
        addChildClickViewIds(R.id.ivIcon)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemAllVideoBinding>, item: LocalMedia) {
        holder.dataBinding?.apply {
            // The thumbnail is loaded from realPath, while the label uses fileName.
            ivIcon.loadVideoFirstThumbRound(item.realPath)
            tvName.text = item.fileName
            // Duration and size arrive as raw numbers from LocalMedia and are turned into display
            // text by TimeUtil and FileUtil.
            tvDuration.text = TimeUtil.formatDuring(item.duration)
            tvSize.text = FileUtil.unitConversion(item.size)
        }
    }
}
