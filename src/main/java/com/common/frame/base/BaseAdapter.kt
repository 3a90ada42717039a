/*
 * Adds row selection, shorter click setup and load-more setup on top of BaseQuickAdapter with
 * data-binding holders. The selected index lives in position. setSelect redraws every row so
 * convert can mark the new one, while setPosition only stores the index and leaves rows as drawn
 * until they are bound again.
 */
package com.common.frame.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * A list adapter whose rows are the layout [layoutResId] bound to a [DB]. [position] is the
 * selected row, the first one until set (-1: none), that subclasses mark in convert.
 */
abstract class BaseAdapter<T, DB : ViewDataBinding>(layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseDataBindingHolder<DB>>(layoutResId, data), LoadMoreModule {

    /**
     * The selected row, -1 for none. A field, so that setPosition can sit beside it.
     */
    @JvmField
    var position = 0

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Selects [position] and redraws the rows.
     */
    fun setSelect(position: Int) {
        this.position = position
        // The whole list is rebound because both the previously selected row and the new one must
        // change.
        notifyDataSetChanged()
    }

    /**
     * A click listener that only needs the clicked position.
     */
    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        setOnItemClickListener { _, _, position -> listener(position) }
    }

    /**
     * Turns on loading more at the end of the list, calling [block] for the next page.
     */
    fun setOnLoadMoreListener(block: () -> Unit) {
        // loadMoreModule exists because the class implements LoadMoreModule.
        loadMoreModule.setOnLoadMoreListener { block() }
    }
}
