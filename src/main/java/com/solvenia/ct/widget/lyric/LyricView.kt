package com.solvenia.ct.widget.lyric

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.solvenia.ct.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 歌词控件：解析 LRC 歌词，按播放时间高亮并滚动到当前行；上下拖动歌词可选择一行，松手后回调该行的
 * 时间 (ms) 和 "mm:ss"，用于跳转播放进度。
 */
class LyricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    class LyricLine(val time: Long, val text: String)

    companion object {
        private val TIME_TAG = Regex("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]")

        /** Timed lines of an LRC text, by time; a line with several tags appears once per tag. */
        fun parseLyric(content: String?): List<LyricLine> {
            if (content.isNullOrBlank()) return emptyList()
            val lines = mutableListOf<LyricLine>()
            content.lineSequence().forEach { raw ->
                val tags = TIME_TAG.findAll(raw).toList()
                if (tags.isEmpty()) return@forEach
                val text = raw.substring(tags.last().range.last + 1).trim()
                tags.forEach {
                    val fraction = it.groupValues[3]
                    val ms = when (fraction.length) {
                        0 -> 0L
                        1 -> fraction.toLong() * 100
                        2 -> fraction.toLong() * 10
                        else -> fraction.toLong()
                    }
                    lines.add(LyricLine(it.groupValues[1].toLong() * 60_000 + it.groupValues[2].toLong() * 1000 + ms, text))
                }
            }
            return lines.sortedBy { it.time }
        }

        /** Index of the line shown at time, -1 before the first one. */
        fun indexAt(lines: List<LyricLine>, time: Long): Int = lines.indexOfLast { it.time <= time }

        fun lineAt(lines: List<LyricLine>, time: Long): String? = lines.getOrNull(indexAt(lines, time))?.text

        private fun formatTime(ms: Long): String {
            val seconds = ms / 1000
            return String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    private var lines: List<LyricLine> = emptyList()
    private var currentIndex = -1
    private var offsetY = 0f
    private var dragging = false
    private var downY = 0f
    private var downOffset = 0f
    private var scrollAnimator: ValueAnimator? = null
    private var playerClickListener: ((Long, String) -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var hint: String
    private var lineSpace: Float
    private var fadeInFadeOut: Boolean
    private var textAlign = Paint.Align.CENTER

    init {
        val density = resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LyricView)
        val textSize = typedArray.getDimension(R.styleable.LyricView_textSize, 16 * density)
        textPaint.textSize = textSize
        textPaint.color = typedArray.getColor(R.styleable.LyricView_textColor, Color.parseColor("#99FFFFFF"))
        highlightPaint.textSize = textSize
        highlightPaint.isFakeBoldText = true
        highlightPaint.color = typedArray.getColor(R.styleable.LyricView_highlightColor, Color.WHITE)
        hintPaint.textSize = textSize
        hintPaint.color = typedArray.getColor(R.styleable.LyricView_hintColor, Color.parseColor("#99FFFFFF"))
        hint = typedArray.getString(R.styleable.LyricView_hint) ?: context.getString(R.string.lyric_default_hint)
        lineSpace = typedArray.getDimension(R.styleable.LyricView_lineSpace, 16 * density)
        fadeInFadeOut = typedArray.getBoolean(R.styleable.LyricView_fadeInFadeOut, false)
        textAlign = when (typedArray.getInt(R.styleable.LyricView_textAlign, 1)) {
            0 -> Paint.Align.LEFT
            2 -> Paint.Align.RIGHT
            else -> Paint.Align.CENTER
        }
        typedArray.recycle()
        linePaint.color = highlightPaint.color
        linePaint.textSize = textSize * 0.75f
        linePaint.strokeWidth = density
        listOf(textPaint, highlightPaint, hintPaint).forEach { it.textAlign = textAlign }
    }

    private val lineHeight get() = textPaint.textSize + lineSpace

    /** Sets the LRC text; blank or untimed text shows the hint. */
    fun setLyricContent(content: String?) {
        lines = parseLyric(content)
        currentIndex = -1
        scrollAnimator?.cancel()
        offsetY = 0f
        invalidate()
    }

    /** Moves the highlight to the line at time (ms). */
    fun setCurrentTimeMillis(time: Long) {
        val index = indexAt(lines, time)
        if (index == currentIndex) return
        currentIndex = index
        if (!dragging) scrollTo(index.coerceAtLeast(0) * lineHeight)
        invalidate()
    }

    /** Called when a drag ends on a line, with that line's time in ms and as "mm:ss". */
    fun setOnPlayerClickListener(listener: (Long, String) -> Unit) {
        playerClickListener = listener
    }

    private fun scrollTo(target: Float) {
        scrollAnimator?.cancel()
        scrollAnimator = ValueAnimator.ofFloat(offsetY, target).apply {
            duration = 300
            addUpdateListener {
                offsetY = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun centerIndex(): Int =
        if (lines.isEmpty()) -1 else (offsetY / lineHeight).roundToInt().coerceIn(0, lines.size - 1)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = when (textAlign) {
            Paint.Align.LEFT -> paddingLeft.toFloat()
            Paint.Align.RIGHT -> (width - paddingRight).toFloat()
            else -> width / 2f
        }
        val centerY = height / 2f
        if (lines.isEmpty()) {
            canvas.drawText(hint, x, centerY, hintPaint)
            return
        }
        val highlight = if (dragging) centerIndex() else currentIndex
        lines.forEachIndexed { i, line ->
            val y = centerY + i * lineHeight - offsetY
            if (y < -lineHeight || y > height + lineHeight) return@forEachIndexed
            val paint = if (i == highlight) highlightPaint else textPaint
            val alpha = paint.alpha
            if (fadeInFadeOut && i != highlight) {
                paint.alpha = (alpha * (1 - abs(y - centerY) / (centerY + lineHeight)).coerceIn(0.1f, 1f)).toInt()
            }
            canvas.drawText(line.text, x, y, paint)
            paint.alpha = alpha
        }
        if (dragging) {
            val index = centerIndex()
            canvas.drawLine(0f, centerY + lineSpace / 2, width.toFloat(), centerY + lineSpace / 2, linePaint)
            linePaint.textAlign = Paint.Align.LEFT
            canvas.drawText(formatTime(lines[index].time), paddingLeft.toFloat(), centerY - lineSpace / 2, linePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lines.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downOffset = offsetY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(event.y - downY) > touchSlop) {
                    dragging = true
                    scrollAnimator?.cancel()
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    offsetY = (downOffset + downY - event.y).coerceIn(0f, (lines.size - 1) * lineHeight)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (dragging) {
                    dragging = false
                    val line = lines[centerIndex()]
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        playerClickListener?.invoke(line.time, formatTime(line.time))
                    }
                    scrollTo(currentIndex.coerceAtLeast(0) * lineHeight)
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDetachedFromWindow() {
        scrollAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
