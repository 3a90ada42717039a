/*
 * Binds pay options through the pay binding variable and shows the limit-time label only when
 * describ has text. The row whose adapterPosition equals the base adapter's position field is
 * marked selected.
 */
package com.solvenia.ct.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.bean.PayBean
import com.solvenia.ct.databinding.ItemVipBinding

class VipAdapter : BaseAdapter<PayBean, ItemVipBinding>(R.layout.item_vip) {

    init {
        // Stable ids let RecyclerView track items by their ids across full data changes.
        setHasStableIds(true)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemVipBinding>, item: PayBean) {
        holder.dataBinding?.apply {
            pay = item
            tvLimitTime.isVisible = item.describ.isNotBlank()
            val selected = holder.adapterPosition == position
            rootLayout.isSelected = selected
        }
    }
}
