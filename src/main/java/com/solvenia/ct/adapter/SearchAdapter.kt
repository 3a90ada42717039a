/*
 * Shows search results with cover, title, duration and times text, and reports taps on the cover
 * as child clicks for the host to handle.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadImg
import com.solvenia.ct.R
import com.solvenia.ct.bean.SearchBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.databinding.ItemSearchBinding

/**
 * 搜索 - 适配器
 */
class SearchAdapter : BaseAdapter<SearchBean, ItemSearchBinding>(R.layout.item_search) {

    init {
        addChildClickViewIds(R.id.ivIcon)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSearchBinding>, item: SearchBean) {
        holder.dataBinding?.apply {
            ivIcon.loadImg(item.cover)
            titleText.text = item.title
            durationText.text = item.duration
            timesText.text = item.timesdesc
            // Only a mode of exactly "quick" gives 播放, any other value gives 提取; the mode is read
            // at bind time, so a change shows only after rows are rebound.
            actionText.text = if (appInfo.dataDictionary.mode == "quick") "播放" else "提取"
        }
    }
}
