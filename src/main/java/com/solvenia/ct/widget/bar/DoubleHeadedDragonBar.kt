/*
 * Lets the user pick a sub-range of 0..max with two thumbs, by dragging them or by moveThumb steps
 * of 1000 units. minV and maxV hold the range; every setter and touch keeps 0 ≤ minV ≤ maxV ≤ max.
 * xOf and valueOf convert between values and x over a track inset by a thumb width at each end,
 * and the left thumb is drawn left of minV's x, the right one right of maxV's, so the thumbs never
 * overlap. The callback gets percentages (0..100) on touch down, on each move and at the end, and
 * it also supplies the labels drawn above the thumbs on every frame.
 */
package com.solvenia.ct.widget.bar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.solvenia.ct.R
import kotlin.math.abs

/**
 * 双头拖动条：在 0..max 上用左右两个滑块选出 minValue..maxValue 的范围
 * The values are in the caller's unit (ms of the video here). The thumbs sit over the bar's two
 * ends at 0 and max, and the selected span between them is drawn in value_color or progress_img.
 */
class DoubleHeadedDragonBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Percentages are value * 100 / max; the string methods are called from onDraw, so they run on
     * every redraw.
     */
    interface OnDragListener {
        fun onDownTouch(minPercentage: Float, maxPercentage: Float)
        fun onMoveTouch(minPercentage: Float, maxPercentage: Float)
        fun onEndTouch(minPercentage: Float, maxPercentage: Float)
        fun getMinString(minValue: Int): String
        fun getMaxString(maxValue: Int): String
        fun getMinMaxString(minValue: Int, maxValue: Int): String
    }

    /**
     * 按钮微调一次移动的值(1秒)
     */
    private val step = 1000

    /**
     * Kept at 1 or more by setMax, so xOf and percentage never divide by zero.
     */
    private var max = 100
    private var minV = 0
    private var maxV = 100
    private var callBack: OnDragListener? = null

    private val bgBarColor: Int
    private val valueColor: Int
    private val textColor: Int
    private val buttonWidth: Float
    private val buttonHeight: Float
    private val seekHeight: Float
    private val leftImg: Drawable?
    private val rightImg: Drawable?
    private val progressImg: Drawable?

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * 当前拖动的滑块：-1 无，0 左，1 右
     */
    private var dragging = -1

    val minValue: Int
        get() = minV

    val maxValue: Int
        get() = maxV

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleHeadedDragonBar)
        bgBarColor = typedArray.getColor(R.styleable.DoubleHeadedDragonBar_bg_bar_color, Color.parseColor("#33FFFFFF"))
        valueColor = typedArray.getColor(R.styleable.DoubleHeadedDragonBar_value_color, Color.parseColor("#55B881"))
        textColor = typedArray.getColor(R.styleable.DoubleHeadedDragonBar_text_color, Color.WHITE)
        buttonWidth = typedArray.getDimension(R.styleable.DoubleHeadedDragonBar_button_width, dp(12f))
        buttonHeight = typedArray.getDimension(R.styleable.DoubleHeadedDragonBar_button_height, dp(48f))
        seekHeight = typedArray.getDimension(R.styleable.DoubleHeadedDragonBar_seek_height, dp(4f))
        leftImg = typedArray.getDrawable(R.styleable.DoubleHeadedDragonBar_left_button_img)
        rightImg = typedArray.getDrawable(R.styleable.DoubleHeadedDragonBar_right_button_img)
        progressImg = typedArray.getDrawable(R.styleable.DoubleHeadedDragonBar_progress_img)
        typedArray.recycle()
        paint.textSize = dp(10f)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    fun setMax(max: Int) {
        // minV is clamped first so that maxV's lower bound is the new minV: lowering max from 100
        // to 50 with 70..90 selected leaves 50..50.
        this.max = max.coerceAtLeast(1)
        minV = minV.coerceIn(0, this.max)
        maxV = maxV.coerceIn(minV, this.max)
        invalidate()
    }

    fun setMinValue(value: Int) {
        // Clamped to the current maxV, so widening a range upward needs setMaxValue first: with
        // 0..100 selected, setMinValue(120) gives 100.
        minV = value.coerceIn(0, maxV)
        invalidate()
    }

    fun setMaxValue(value: Int) {
        maxV = value.coerceIn(minV, max)
        invalidate()
    }

    fun setCallBack(callBack: OnDragListener?) {
        this.callBack = callBack
    }

    /**
     * 按钮微调：左/右滑块后退或前进一步，并按拖动结束通知
     */
    fun moveThumb(isLeft: Boolean, isBackward: Boolean) {
        // One step is 1000 units, one second when the values are ms.
        val delta = if (isBackward) -step else step
        if (isLeft) {
            minV = (minV + delta).coerceIn(0, maxV)
        } else {
            maxV = (maxV + delta).coerceIn(minV, max)
        }
        invalidate()
        // Reported even when clamping left the value unchanged.
        callBack?.onEndTouch(percentage(minV), percentage(maxV))
    }

    /**
     * Value 2500 with max 10000 gives 25.
     */
    private fun percentage(value: Int) = value * 100f / max

    /**
     * 可拖动区域的左右边界
     */
    private val trackStart get() = paddingLeft + buttonWidth
    /**
     * The track is inset by a thumb width on each side so that the thumbs, drawn outside the value
     * points, stay in the view.
     */
    private val trackEnd get() = width - paddingRight - buttonWidth

    /**
     * With width 300, no padding and 12 px thumbs the track runs 12..288, and value 5000 of 10000
     * maps to x = 150.
     */
    private fun xOf(value: Int) = trackStart + (trackEnd - trackStart) * value / max

    private fun valueOf(x: Float): Int {
        val length = (trackEnd - trackStart).coerceAtLeast(1f)
        // Inverse of xOf, truncated and clamped to 0..max; the length floor of 1 keeps a view with
        // no width from dividing by zero.
        return (((x - trackStart) / length) * max).toInt().coerceIn(0, max)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val left = xOf(minV)
        val right = xOf(maxV)
        // The whole bar, then the selected span over it.
        paint.color = bgBarColor
        rect.set(trackStart, centerY - seekHeight / 2, trackEnd, centerY + seekHeight / 2)
        canvas.drawRect(rect, paint)
        if (progressImg != null) {
            // The image covers the selected span at the full thumb height rather than the bar
            // height.
            progressImg.setBounds(left.toInt(), (centerY - buttonHeight / 2).toInt(), right.toInt(), (centerY + buttonHeight / 2).toInt())
            progressImg.draw(canvas)
        } else {
            paint.color = valueColor
            rect.set(left, centerY - seekHeight / 2, right, centerY + seekHeight / 2)
            canvas.drawRect(rect, paint)
        }
        drawThumb(canvas, leftImg, left - buttonWidth, centerY)
        // The left thumb ends at minV's x and the right one starts at maxV's x, so equal values
        // still show both thumbs side by side.
        drawThumb(canvas, rightImg, right, centerY)
        // The values above the thumbs, or both in one label when the thumbs are close.
        val callBack = callBack ?: return
        paint.color = textColor
        // The baseline one text size below the top puts the labels along the upper edge.
        val textY = paint.textSize
        // Closer than 48 dp, the two values share one centred label, kept from starting left of x
        // = 0.
        if (right - left < dp(48f)) {
            val text = callBack.getMinMaxString(minV, maxV)
            canvas.drawText(text, ((left + right) / 2 - paint.measureText(text) / 2).coerceAtLeast(0f), textY, paint)
        } else {
            canvas.drawText(callBack.getMinString(minV), left - buttonWidth, textY, paint)
            val maxText = callBack.getMaxString(maxV)
            // The max label is right-aligned to the right thumb's outer edge.
            canvas.drawText(maxText, (right + buttonWidth - paint.measureText(maxText)).coerceAtLeast(0f), textY, paint)
        }
    }

    private fun drawThumb(canvas: Canvas, drawable: Drawable?, x: Float, centerY: Float) {
        val top = centerY - buttonHeight / 2
        if (drawable != null) {
            drawable.setBounds(x.toInt(), top.toInt(), (x + buttonWidth).toInt(), (top + buttonHeight).toInt())
            drawable.draw(canvas)
        } else {
            paint.color = valueColor
            rect.set(x, top, x + buttonWidth, top + buttonHeight)
            canvas.drawRoundRect(rect, buttonWidth / 3, buttonWidth / 3, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken; on a tie the one on the side of the touch.
                val toLeft = abs(event.x - (xOf(minV) - buttonWidth / 2))
                val toRight = abs(event.x - (xOf(maxV) + buttonWidth / 2))
                // On an equal distance the left thumb is taken only for a touch left of minV's x.
                dragging = if (toLeft < toRight || (toLeft == toRight && event.x < xOf(minV))) 0 else 1
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                callBack?.onDownTouch(percentage(minV), percentage(maxV))
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging == 0) {
                    // The half thumb width turns the finger position, taken as the thumb centre,
                    // back into the value edge; capping at maxV stops the thumbs from crossing.
                    minV = valueOf(event.x + buttonWidth / 2).coerceAtMost(maxV)
                } else if (dragging == 1) {
                    maxV = valueOf(event.x - buttonWidth / 2).coerceAtLeast(minV)
                }
                invalidate()
                callBack?.onMoveTouch(percentage(minV), percentage(maxV))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // onEndTouch is sent only when a drag began with a down.
                if (dragging != -1) {
                    dragging = -1
                    callBack?.onEndTouch(percentage(minV), percentage(maxV))
                }
                return true
            }
        }
        // Other actions, such as extra pointers, fall through to View.
        return super.onTouchEvent(event)
    }
}
