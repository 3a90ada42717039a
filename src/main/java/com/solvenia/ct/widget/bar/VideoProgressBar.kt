package com.solvenia.ct.widget.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 播放进度条：在 0..max 上标出所选范围 minValue..maxValue 和其中的播放位置，只用于显示
 */
class VideoProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var max = 100
    private var minValue = 0
    private var maxValue = 100
    private var progress = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rangeColor = Color.parseColor("#3355B881")
    private val progressColor = Color.parseColor("#55B881")

    fun setMax(max: Int) {
        this.max = max.coerceAtLeast(1)
        invalidate()
    }

    fun setMinValue(value: Int) {
        minValue = value
        invalidate()
    }

    fun setMaxValue(value: Int) {
        maxValue = value
        invalidate()
    }

    /**
     * The position is kept inside the selected range.
     */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(minValue, maxValue.coerceAtLeast(minValue))
        invalidate()
    }

    private fun xOf(value: Int): Float {
        val length = width - paddingLeft - paddingRight
        return paddingLeft + length * value.coerceIn(0, max).toFloat() / max
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        paint.color = rangeColor
        canvas.drawRect(xOf(minValue), top, xOf(maxValue), bottom, paint)
        paint.color = progressColor
        canvas.drawRect(xOf(minValue), top, xOf(progress), bottom, paint)
    }
}
