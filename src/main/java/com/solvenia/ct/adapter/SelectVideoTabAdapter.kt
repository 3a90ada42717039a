/*
 * Renders string tabs and marks one as selected: the row whose adapterPosition equals the base
 * adapter's position field. That row shows its indicator and selected label, and also its arrow
 * unless it is at index 0.
 */
package com.solvenia.ct.adapter

import androidx.core.view.isInvisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.databinding.ItemSelectVideoTabBinding

/**
 * Callers may pass an initial list or none, and JvmOverloads also gives Java callers a no-argument
 * constructor.
 */
class SelectVideoTabAdapter @JvmOverloads constructor(
    data: MutableList<String>? = null
) : BaseAdapter<String, ItemSelectVideoTabBinding>(R.layout.item_select_video_tab, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemSelectVideoTabBinding>, item: String) {
        holder.dataBinding?.apply {
            // Unselected tabs make the indicator and arrow invisible rather than gone, so their
            // layout space stays reserved and tab widths do not shift.
            val selected = (holder.adapterPosition == position).apply {
                indicator.isInvisible = !this
                // the arrow is shown on the selected tab, except the first one
                ivArrow.isInvisible = !(holder.adapterPosition != 0 && this)
            }
            labelView.text = item
            labelView.isSelected = selected
        }
    }
}
