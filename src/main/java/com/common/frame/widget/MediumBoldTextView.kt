/*
 * Thickens the text by switching the view's paint to fill-and-stroke with a 0.8px stroke just
 * before each draw, so the glyphs gain a thin outline on top of their fill.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text drawn a little heavier than normal and lighter than bold, by stroking the glyph outlines.
 */
open class MediumBoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = STROKE_WIDTH
        super.onDraw(canvas)
    }

    private companion object {
        const val STROKE_WIDTH = 0.8f
    }
}
