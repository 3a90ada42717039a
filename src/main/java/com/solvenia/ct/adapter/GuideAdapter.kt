/*
 * Feeds guide pages to a banner view: each item is a drawable resource id, set as the image of
 * iv_guide inside item_guide.
 */
package com.solvenia.ct.adapter

import android.widget.ImageView
import com.solvenia.ct.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class GuideAdapter : BaseBannerAdapter<Int>() {

    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        val imageView = holder.findViewById<ImageView>(R.id.iv_guide)
        imageView.setImageResource(data)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_guide
    }
}
