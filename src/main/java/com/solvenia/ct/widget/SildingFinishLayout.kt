/*
 * Lets a screen be closed by swiping right on a chosen touch view: the layout scrolls its own
 * content by a negative x so the content follows the finger. setTouchView installs the layout as
 * that view's touch listener, and onTouch starts sliding only after a rightward move larger than
 * the touch slop. On release, sliding past a third of the width animates the content fully out and
 * then calls the listener; otherwise it animates back to 0.
 */
package com.solvenia.ct.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * 右滑关闭布局：在 touchView 上向右滑动时内容跟随手指，松手时超过宽度的三分之一则滑出并回调
 * onSildingFinish，否则弹回。
 */
class SildingFinishLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    fun interface OnSildingFinishListener {
        fun onSildingFinish()
    }

    private var listener: OnSildingFinishListener? = null
    /**
     * Rightward distance in pixels the finger must travel before the layout starts to follow it.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var sliding = false
    private var animator: ValueAnimator? = null

    fun setOnSildingFinishListener(listener: OnSildingFinishListener) {
        this.listener = listener
    }

    /** The view whose touches slide the layout; touches its child views handle do not slide it. */
    fun setTouchView(view: View) {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a running slide so it does not fight the new drag.
                animator?.cancel()
                downX = event.rawX
                sliding = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                if (!sliding && dx > touchSlop) sliding = true
                // A negative scroll moves the content right; leftward moves are clamped to 0, so
                // dx 120 gives scrollTo(-120).
                if (sliding) scrollTo(-dx.coerceAtLeast(0f).toInt(), 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (sliding) {
                    sliding = false
                    // With width 900, a slide of 301 px passes the 300 px third and finishes.
                    val finish = -scrollX > width / 3
                    slideTo(if (finish) -width else 0, finish)
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // onTouch consumes every event, so a tap without a slide gets its click here.
                    v.performClick()
                }
            }
        }
        return true
    }

    private fun slideTo(target: Int, finish: Boolean) {
        animator = ValueAnimator.ofInt(scrollX, target).apply {
            duration = 200
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            // onAnimationEnd also runs after cancel(), so a cancelled slide-out still reaches
            // onSildingFinish.
            if (finish) addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onSildingFinish()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
