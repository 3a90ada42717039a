/*
 * Feeds vertical drags into View's nested scrolling while the WebView still handles the touches
 * itself. Each event is copied and shifted by nestedOffsetY, the distance the parent has moved
 * this view during the gesture, so the page sees steady coordinates. A down starts nested
 * scrolling, a move splits the distance between the parent and the page, and up or cancel stops
 * it.
 */
package com.common.frame.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * A WebView that takes part in nested scrolling, so a collapsing or scrolling parent moves with
 * the page: vertical drags are offered to the parent before and after the page scrolls, through
 * the nested scrolling of View.
 */
open class NestedScrollWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Out arrays reused by both dispatch calls: consumed[1] is the parent's share of dy, and
     * offset[1] is how far this view moved on screen.
     */
    private val consumed = IntArray(2)
    private val offset = IntArray(2)
    private var lastY = 0
    private var nestedOffsetY = 0

    init {
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val copy = MotionEvent.obtain(event)
        // Reset at each new gesture so that a previous drag's offset does not shift this one.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0
        copy.offsetLocation(0f, nestedOffsetY.toFloat())
        val y = event.y.toInt()
        val handled: Boolean
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(SCROLL_AXIS_VERTICAL)
                handled = super.onTouchEvent(copy)
            }
            MotionEvent.ACTION_MOVE -> {
                var dy = lastY - y
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1]
                    copy.offsetLocation(0f, offset[1].toFloat())
                    nestedOffsetY += offset[1]
                }
                // The parent's shift of this view is taken out of lastY so it is not read back as
                // finger movement.
                lastY = y - offset[1]
                val oldY = scrollY
                handled = super.onTouchEvent(copy)
                // The page's own scroll is measured through scrollY, and the part of dy it left
                // unused is offered to the parent as unconsumed.
                val scrolled = scrollY - oldY
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    lastY -= offset[1]
                    nestedOffsetY += offset[1]
                }
            }
            else -> {
                handled = super.onTouchEvent(copy)
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    stopNestedScroll()
                }
            }
        }
        copy.recycle()
        return handled
    }
}
