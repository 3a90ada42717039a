/*
 * Clips an ImageView's drawing to a rounded rectangle. onDraw builds a path over the whole view
 * and lets the image draw inside it, with the radius read from civ_radius or 6dp by default.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.common.frame.R

/**
 * An image with rounded corners of radius civ_radius (6dp unless set).
 */
open class CornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Setting the radius redraws at once. A value of 0 or less turns the clipping off.
     */
    var radius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The path and rect are reused across draws, so onDraw allocates nothing.
     */
    private val path = Path()
    private val rect = RectF()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView)
        radius = array.getDimension(R.styleable.CornerImageView_civ_radius, 6 * resources.displayMetrics.density)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (radius > 0) {
            path.reset()
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.addRoundRect(rect, radius, radius, Path.Direction.CW)
            // save and restore keep the clip to this one draw.
            canvas.save()
            canvas.clipPath(path)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
