/*
 * Binds rows generically by variable id, so one adapter serves any layout that declares the item
 * variable and the isSelect variable.
 */
package com.common.frame.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * An adapter for rows that only bind their item: the item goes into the layout's variable
 * [variableId], and whether the row is the selected [position] into its isSelect variable.
 */
open class SimpleAdapter<T, DB : ViewDataBinding>(private val variableId: Int, layoutId: Int, data: MutableList<T>) :
    BaseAdapter<T, DB>(layoutId, data) {

    override fun convert(holder: BaseDataBindingHolder<DB>, item: T) {
        holder.dataBinding?.apply {
            setVariable(variableId, item)
            // Comparing with adapterPosition marks exactly one row, and when position is -1 no row
            // matches.
            setVariable(BR_IS_SELECT, holder.adapterPosition == position)
            // Binds immediately rather than on the next frame, so the row holds its data before it
            // is measured.
            executePendingBindings()
        }
    }

    /**
     * The selected item, or null when no row is selected.
     */
    fun getSelectItem(): T? = getItemOrNull(position)
}
