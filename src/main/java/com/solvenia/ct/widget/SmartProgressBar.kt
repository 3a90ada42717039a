/*
 * Draws a progress value as a horizontal rounded bar, a ring or a pie sector, picked once by
 * spb_shape_style, with an optional percentage label in the middle. All styles draw progress as
 * progress / max, so max can be any positive unit. The progress paint gets a left-to-right
 * gradient whenever the start and end colors differ, and it is rebuilt on each size change because
 * its coordinates are in pixels. Paint styles are reset on every draw, as the ring draws strokes
 * while the bar and sector fill.
 */
package com.solvenia.ct.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.solvenia.ct.R
import kotlin.math.min

/**
 * 进度条：横向 (spb_shape_style 0, the default)、环形 (2) 或扇形 (3)，进度颜色从 spb_progress_start_color
 * 渐变到 spb_progress_end_color，可显示百分比文字。
 */
class SmartProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()
    private val startColor: Int
    private val endColor: Int
    private val radius: Float
    private val shapeStyle: Int
    private val showPercentText: Boolean
    private val showPercentSign: Boolean

    /**
     * Changing max only redraws; progress keeps its value.
     */
    var max = 100f
        set(value) {
            field = value
            invalidate()
        }

    /** The value shown, 0 to max. */
    var progress = 0f
        /**
         * Outside code changes progress only through setProgressWithNoAnimation, which clamps it
         * to 0..max.
         */
        private set

    init {
        val density = resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartProgressBar)
        max = typedArray.getFloat(R.styleable.SmartProgressBar_spb_max, 100f)
        progress = typedArray.getFloat(R.styleable.SmartProgressBar_spb_progress, 0f)
        bgPaint.color = typedArray.getColor(R.styleable.SmartProgressBar_spb_progress_bar_bg_color, Color.parseColor("#1A000000"))
        startColor = typedArray.getColor(R.styleable.SmartProgressBar_spb_progress_start_color, Color.parseColor("#55B881"))
        // Without an end color it equals the start color, and onSizeChanged then uses no gradient.
        endColor = typedArray.getColor(R.styleable.SmartProgressBar_spb_progress_end_color, startColor)
        radius = typedArray.getDimension(R.styleable.SmartProgressBar_spb_radius, 0f)
        shapeStyle = typedArray.getInt(R.styleable.SmartProgressBar_spb_shape_style, 0)
        showPercentText = typedArray.getBoolean(R.styleable.SmartProgressBar_spb_show_percent_text, false)
        showPercentSign = typedArray.getBoolean(R.styleable.SmartProgressBar_spb_show_percent_sign, true)
        textPaint.color = typedArray.getColor(R.styleable.SmartProgressBar_spb_percent_text_color, Color.WHITE)
        textPaint.textSize = typedArray.getDimension(R.styleable.SmartProgressBar_spb_percent_text_size, 12 * density)
        val strokeWidth = typedArray.getDimension(R.styleable.SmartProgressBar_spb_border_width, 4 * density)
        typedArray.recycle()
        bgPaint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth
        // Round caps show only in the ring style, because filled shapes ignore caps.
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.color = startColor
    }

    /** Moves to progress at once. */
    fun setProgressWithNoAnimation(progress: Float) {
        this.progress = progress.coerceIn(0f, max)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs along x from 0 to the view width, so in the ring and sector styles
        // color changes left to right rather than along the arc.
        progressPaint.shader = if (startColor != endColor) {
            LinearGradient(0f, 0f, w.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
        } else null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A max of 0 or below would divide by zero, so it draws as empty.
        val fraction = if (max > 0) progress / max else 0f
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        when (shapeStyle) {
            2, 3 -> {
                val sector = shapeStyle == 3
                // The ring is inset by half its stroke to stay inside the view; the filled sector
                // needs no inset.
                val inset = if (sector) 0f else progressPaint.strokeWidth / 2
                val size = min(right - left, bottom - top) / 2 - inset
                val cx = (left + right) / 2
                val cy = (top + bottom) / 2
                rect.set(cx - size, cy - size, cx + size, cy + size)
                val style = if (sector) Paint.Style.FILL else Paint.Style.STROKE
                bgPaint.style = style
                progressPaint.style = style
                // useCenter is true only for the sector, which turns both arcs into pie wedges.
                canvas.drawArc(rect, 0f, 360f, sector, bgPaint)
                // Progress starts at 12 o'clock; fraction 0.5 sweeps 180°.
                canvas.drawArc(rect, -90f, 360f * fraction, sector, progressPaint)
            }
            else -> {
                bgPaint.style = Paint.Style.FILL
                progressPaint.style = Paint.Style.FILL
                // A radius of 0 rounds the ends fully, with half the bar's height.
                val r = if (radius > 0) radius else (bottom - top) / 2
                rect.set(left, top, right, bottom)
                canvas.drawRoundRect(rect, r, r, bgPaint)
                // With progress 30 of 100 on a 200 px bar the fill is 60 px wide; at 0 nothing is
                // drawn.
                if (fraction > 0) {
                    rect.set(left, top, left + (right - left) * fraction, bottom)
                    canvas.drawRoundRect(rect, r, r, progressPaint)
                }
            }
        }
        if (showPercentText) {
            // toInt truncates, so a fraction of 0.999 shows 99.
            val text = "${(fraction * 100).toInt()}" + if (showPercentSign) "%" else ""
            // Subtracting half of ascent plus descent puts the text's visual middle on the
            // vertical centre.
            val y = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, (left + right) / 2, y, textPaint)
        }
    }
}
