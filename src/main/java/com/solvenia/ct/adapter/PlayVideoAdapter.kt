/*
 * Sets up a list adapter over RecommendVideoBean that inflates item_play_video for each row;
 * convert writes nothing into the binding, so rows show the layout as inflated.
 */
package com.solvenia.ct.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.bean.RecommendVideoBean
import com.solvenia.ct.databinding.ItemPlayVideoBinding

/**
 * 播放视频列表 - 适配器
 */
class PlayVideoAdapter : BaseAdapter<RecommendVideoBean, ItemPlayVideoBinding>(R.layout.item_play_video) {

    override fun convert(holder: BaseDataBindingHolder<ItemPlayVideoBinding>, item: RecommendVideoBean) {

    }

}
