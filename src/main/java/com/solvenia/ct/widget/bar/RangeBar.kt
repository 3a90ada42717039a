/*
 * Draws a horizontal bar of tickCount evenly spaced ticks with two thumbs that snap to ticks and
 * mark a range, leftIndex..rightIndex. Touch down picks the nearer thumb, each move snaps the
 * finger to the nearest tick, and the chosen thumb moves there only if the thumbs stay on
 * different ticks. The listener hears of each index change during a move and nothing on down or
 * up. The bar ends are inset by the thumb radius, so the end thumbs fit inside the view.
 */
package com.solvenia.ct.widget.bar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.solvenia.ct.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 刻度范围条：两个滑块停在 tickCount 个刻度上，选出 leftThumbIndex..rightThumbIndex
 * The thumbs start at the first and the last tick. The listener hears of every change of either
 * index while dragging.
 */
class RangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Called only from a move that changed an index, with the new left and right indexes.
     */
    interface OnRangeBarChangeListener {
        fun onIndexChangeListener(rangeBar: RangeBar?, leftThumbIndex: Int, rightThumbIndex: Int)
    }

    /**
     * 刻度数(默认 9，即 8 段)
     */
    val tickCount: Int
    private val tickHeight: Float
    private val barColor: Int
    private val barWeight: Float
    private val connectingLineColor: Int
    private val connectingLineWeight: Float
    private val thumbColorNormal: Int
    private val thumbColorPressed: Int
    private val thumbImageNormal: Drawable?
    private val thumbImagePressed: Drawable?
    private val thumbRadius: Float

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnRangeBarChangeListener? = null

    /**
     * After any drag leftIndex stays below rightIndex, so the range always covers at least one
     * segment.
     */
    var leftIndex = 0
        private set
    var rightIndex: Int
        private set

    /**
     * 当前拖动的滑块：-1 无，0 左，1 右
     */
    private var dragging = -1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeBar)
        // At least 2 ticks keeps the tickCount - 1 divisor in tickSpace at 1 or more.
        tickCount = typedArray.getInt(R.styleable.RangeBar_tickCount, 9).coerceAtLeast(2)
        tickHeight = typedArray.getDimension(R.styleable.RangeBar_tickHeight, dp(6f))
        barColor = typedArray.getColor(R.styleable.RangeBar_barColor, Color.parseColor("#CCCCCC"))
        barWeight = typedArray.getDimension(R.styleable.RangeBar_barWeight, dp(2f))
        connectingLineColor = typedArray.getColor(R.styleable.RangeBar_connectingLineColor, Color.parseColor("#55B881"))
        connectingLineWeight = typedArray.getDimension(R.styleable.RangeBar_connectingLineWeight, dp(4f))
        thumbColorNormal = typedArray.getColor(R.styleable.RangeBar_thumbColorNormal, Color.parseColor("#55B881"))
        thumbColorPressed = typedArray.getColor(R.styleable.RangeBar_thumbColorPressed, Color.parseColor("#3E8E62"))
        thumbImageNormal = typedArray.getDrawable(R.styleable.RangeBar_thumbImageNormal)
        thumbImagePressed = typedArray.getDrawable(R.styleable.RangeBar_thumbImagePressed)
        thumbRadius = typedArray.getDimension(R.styleable.RangeBar_thumbRadius, dp(8f))
        typedArray.recycle()
        // The right thumb starts at the last tick, so the whole bar is selected at first.
        rightIndex = tickCount - 1
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    private val barStart get() = paddingLeft + thumbRadius
    private val barEnd get() = width - paddingRight - thumbRadius
    /**
     * Width 340, no padding and radius 10 give a bar of 10..330 and, with 9 ticks, 40 px between
     * ticks.
     */
    private val tickSpace get() = (barEnd - barStart) / (tickCount - 1)

    /**
     * Index 2 in that example sits at x = 90.
     */
    private fun xOf(index: Int) = barStart + tickSpace * index

    private fun indexOf(x: Float): Int {
        // Before layout the width is 0 and the spacing negative, so every touch maps to index 0.
        if (tickSpace <= 0f) return 0
        // Rounds to the nearest tick: x = 75 gives (75 - 10) / 40 = 1.625, which snaps to 2.
        return ((x - barStart) / tickSpace).roundToInt().coerceIn(0, tickCount - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        paint.color = barColor
        paint.strokeWidth = barWeight
        // The base line and the tick marks share the bar color and weight.
        canvas.drawLine(barStart, centerY, barEnd, centerY, paint)
        for (i in 0 until tickCount) {
            val x = xOf(i)
            canvas.drawLine(x, centerY - tickHeight / 2, x, centerY + tickHeight / 2, paint)
        }
        paint.color = connectingLineColor
        paint.strokeWidth = connectingLineWeight
        // The thicker connecting line over the bar marks the selected span.
        canvas.drawLine(xOf(leftIndex), centerY, xOf(rightIndex), centerY, paint)
        drawThumb(canvas, xOf(leftIndex), centerY, dragging == 0)
        drawThumb(canvas, xOf(rightIndex), centerY, dragging == 1)
    }

    private fun drawThumb(canvas: Canvas, x: Float, centerY: Float, pressed: Boolean) {
        // Without a pressed image the normal image is used in both states.
        val image = if (pressed) thumbImagePressed ?: thumbImageNormal else thumbImageNormal
        if (image != null) {
            image.setBounds((x - thumbRadius).toInt(), (centerY - thumbRadius).toInt(), (x + thumbRadius).toInt(), (centerY + thumbRadius).toInt())
            image.draw(canvas)
        } else {
            // The paint is never set to stroke, so the thumb is a filled circle.
            paint.color = if (pressed) thumbColorPressed else thumbColorNormal
            canvas.drawCircle(x, centerY, thumbRadius, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val toLeft = abs(event.x - xOf(leftIndex))
                val toRight = abs(event.x - xOf(rightIndex))
                // On an equal distance the left thumb is taken only for a touch left of it.
                dragging = if (toLeft < toRight || (toLeft == toRight && event.x < xOf(leftIndex))) 0 else 1
                parent?.requestDisallowInterceptTouchEvent(true)
                // Redraws so the chosen thumb shows its pressed look.
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val index = indexOf(event.x)
                var changed = false
                // A move that would put both thumbs on one tick or cross them is ignored: with
                // 2..5 selected, dragging the left thumb to 6 leaves it at 2.
                if (dragging == 0 && index != leftIndex && index < rightIndex) {
                    leftIndex = index
                    changed = true
                } else if (dragging == 1 && index != rightIndex && index > leftIndex) {
                    rightIndex = index
                    changed = true
                }
                if (changed) {
                    invalidate()
                    listener?.onIndexChangeListener(this, leftIndex, rightIndex)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing dragging and redrawing returns both thumbs to their normal look.
                dragging = -1
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
