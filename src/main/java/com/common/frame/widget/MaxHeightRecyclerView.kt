/*
 * Caps a RecyclerView's measured height at maxHeight by rewriting the height spec in onMeasure
 * before the normal measure runs. maxHeight comes from android:maxHeight or from the setter, which
 * requests a new layout.
 */
package com.common.frame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that grows with its rows up to android:maxHeight and scrolls beyond it.
 */
open class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Pixels; 0 means no limit.
     */
    var maxHeight: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        maxHeight = array.getDimensionPixelSize(0, 0)
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight > 0) {
            val size = View.MeasureSpec.getSize(heightSpec)
            val mode = View.MeasureSpec.getMode(heightSpec)
            // Every mode becomes AT_MOST with the smaller bound: a maxHeight of 300 under EXACTLY
            // 500 gives at most 300, under AT_MOST 200 gives 200, and under UNSPECIFIED, as in a
            // scrolling parent, gives 300.
            val limit = if (mode == View.MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
            super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }
}
