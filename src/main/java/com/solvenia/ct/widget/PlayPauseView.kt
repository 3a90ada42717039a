/*
 * Draws a round button whose icon morphs between a play triangle and two pause bars, with a
 * progress ring or a spinning loading arc around it. A single value, fraction, shapes the icon:
 * playPauseAnim's update listener sets it from the animator's progress and isPlaying, and onDraw
 * interpolates every icon vertex with lerp. setProgress feeds the ring, and setLoading starts or
 * cancels the endless loadingAnim, whose angle turns the arc. isPlaying must be set before
 * playPauseAnim starts, because the listener reads it on every frame. Both animators are cancelled
 * when the view leaves the window.
 */
package com.solvenia.ct.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.solvenia.ct.R
import kotlin.math.min

/**
 * 播放/暂停按钮：播放三角与暂停双竖条之间的切换动画，外圈显示播放进度，加载中显示转动的圆弧。
 * Set isPlaying, then start playPauseAnim to morph to it.
 */
class PlayPauseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val btnPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stroke for the full faint track circle that the progress arc is drawn over.
     */
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val loadingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val path = Path()
    private val arcRect = RectF()

    private val gapWidth: Float
    private val spacePadding: Float
    /**
     * When false, neither the ring nor the progress arc is drawn, but the loading arc still is.
     */
    private val hasProgress: Boolean
    private val clockwise: Boolean

    /** 0 shows the play triangle, 1 the pause bars. */
    private var fraction = 0f
    /**
     * Kept within 0..1 by setProgress, so it scales the 360° sweep directly.
     */
    private var progress = 0f
    private var loading = false
    /**
     * Start angle of the 90° loading arc, running 0..360 once a second.
     */
    private var loadingAngle = 0f

    /**
     * Read by playPauseAnim on every frame to choose the direction of the morph.
     */
    var isPlaying = false

    /** Morphs the icon from its current shape to the one isPlaying asks for. */
    var playPauseAnim: ValueAnimator? = null

    /**
     * Turns once a second and repeats until setLoading(false) or detaching cancels it.
     */
    private val loadingAnim = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            loadingAngle = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        val density = resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayPauseView)
        bgPaint.color = typedArray.getColor(R.styleable.PlayPauseView_bg_color, Color.TRANSPARENT)
        btnPaint.color = typedArray.getColor(R.styleable.PlayPauseView_btn_color, Color.BLACK)
        // Keeps the button's RGB and replaces its alpha with 0x33 (51 of 255, about 20 %), so the
        // track is a pale version of the icon color.
        ringPaint.color = (btnPaint.color and 0x00FFFFFF) or 0x33000000
        progressPaint.color = btnPaint.color
        val border = typedArray.getDimension(R.styleable.PlayPauseView_border_width, 2 * density)
        ringPaint.strokeWidth = border
        progressPaint.strokeWidth = border
        gapWidth = typedArray.getDimension(R.styleable.PlayPauseView_gap_width, 3 * density)
        spacePadding = typedArray.getDimension(R.styleable.PlayPauseView_space_padding, 8 * density)
        hasProgress = typedArray.getBoolean(R.styleable.PlayPauseView_hasProgress, true)
        // Attribute value 2 makes the progress arc sweep counterclockwise; any other value keeps
        // it clockwise.
        clockwise = typedArray.getInt(R.styleable.PlayPauseView_anim_direction, 1) != 2
        val animDuration = typedArray.getInt(R.styleable.PlayPauseView_anim_duration, 200).toLong()
        val loadingColor = typedArray.getColor(R.styleable.PlayPauseView_loadingColor, btnPaint.color)
        typedArray.recycle()
        loadingPaint.color = loadingColor
        loadingPaint.strokeWidth = border
        // The animator always runs 0 to 1; the listener turns that into the direction wanted.
        playPauseAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            addUpdateListener {
                // With isPlaying false the fraction runs backwards, 1 to 0, so the pause bars fold
                // back into the triangle; at animatedFraction 0.25 fraction is 0.25 when playing
                // and 0.75 when not.
                fraction = if (isPlaying) it.animatedFraction else 1 - it.animatedFraction
                invalidate()
            }
        }
    }

    /** Played part of the song, 0 to 1. */
    fun setProgress(progress: Float) {
        // coerceIn passes NaN through because every comparison with NaN is false, so a 0/0
        // position ratio is turned into 0 here.
        this.progress = if (progress.isNaN()) 0f else progress.coerceIn(0f, 1f)
        invalidate()
    }

    /** Spins an arc around the button while the song loads. */
    fun setLoading(loading: Boolean) {
        // Returning on an unchanged state keeps repeated calls from restarting the spin at angle
        // 0.
        if (this.loading == loading) return
        this.loading = loading
        if (loading) loadingAnim.start() else loadingAnim.cancel()
        invalidate()
    }

    /**
     * An endless animator keeps invalidating the view unless it is cancelled here.
     */
    override fun onDetachedFromWindow() {
        loadingAnim.cancel()
        playPauseAnim?.cancel()
        super.onDetachedFromWindow()
    }

    private fun lerp(start: Float, stop: Float) = start + (stop - start) * fraction

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The smaller content side sets the size, so the circle stays round inside any padding.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // Insetting by half the stroke keeps the ring inside the view: a 48 px size with a 2 px
        // border gives radius 23.
        val radius = size / 2 - ringPaint.strokeWidth / 2
        canvas.drawCircle(cx, cy, radius, bgPaint)
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // While loading, the spinning arc takes the place of the ring and the progress.
        if (loading) {
            canvas.drawArc(arcRect, loadingAngle, 90f, false, loadingPaint)
        } else if (hasProgress) {
            canvas.drawCircle(cx, cy, radius, ringPaint)
            // Starts at 12 o'clock (-90°); progress 0.25 clockwise sweeps 90° to 3 o'clock.
            canvas.drawArc(arcRect, -90f, (if (clockwise) 360f else -360f) * progress, false, progressPaint)
        }
        // The icon: two bars of the pause sign that fold into the two halves of the play triangle.
        val half = (size / 2 - spacePadding).coerceAtLeast(1f) / 1.6f
        // half is the icon's half height: size 48 with padding 8 gives (24 - 8) / 1.6 = 10, so the
        // icon is 20 px tall.
        val top = cy - half
        val bottom = cy + half
        val barWidth = half * 0.6f
        // The triangle spans 1.9 half widths and sits right of centre, from -0.8 to +1.1 half
        // widths.
        val triLeft = cx - half * 0.8f
        val triRight = cx + half * 1.1f
        // mid cuts the triangle at its horizontal middle, and midTop and midBottom are where its
        // upper and lower edges cross that x; with half 10 and cx 0, mid is 1.5 and midTop is cy -
        // 5.
        val mid = (triLeft + triRight) / 2
        val midTop = top + (cy - top) * (mid - triLeft) / (triRight - triLeft)
        val midBottom = bottom - (bottom - cy) * (mid - triLeft) / (triRight - triLeft)
        path.reset()
        // left half
        path.moveTo(lerp(triLeft, cx - gapWidth / 2 - barWidth), top)
        path.lineTo(lerp(mid, cx - gapWidth / 2), lerp(midTop, top))
        path.lineTo(lerp(mid, cx - gapWidth / 2), lerp(midBottom, bottom))
        path.lineTo(lerp(triLeft, cx - gapWidth / 2 - barWidth), bottom)
        path.close()
        // right half
        path.moveTo(lerp(mid, cx + gapWidth / 2), lerp(midTop, top))
        path.lineTo(lerp(triRight, cx + gapWidth / 2 + barWidth), lerp(cy, top))
        path.lineTo(lerp(triRight, cx + gapWidth / 2 + barWidth), lerp(cy, bottom))
        path.lineTo(lerp(mid, cx + gapWidth / 2), lerp(midBottom, bottom))
        path.close()
        // Both closed halves fill in one drawPath with the button color.
        canvas.drawPath(path, btnPaint)
    }
}
