/*
 * Gives compound drawables a fixed size by overriding both setters to set each drawable's bounds
 * before passing it on. The sizes come from tiv_drawableWidth and tiv_drawableHeight, and a side
 * left at 0 keeps the drawable's intrinsic size.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.common.frame.R

/**
 * Text with its compound drawables (drawableStart, drawableTop ...) drawn at the size given by
 * tiv_drawableWidth and tiv_drawableHeight instead of their own.
 */
open class TextImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var drawableWidth = 0
    private var drawableHeight = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextImageView)
        drawableWidth = array.getDimensionPixelSize(R.styleable.TextImageView_tiv_drawableWidth, 0)
        drawableHeight = array.getDimensionPixelSize(R.styleable.TextImageView_tiv_drawableHeight, 0)
        array.recycle()
        // The drawables from XML were set before these sizes were read, so they are set again here
        // to apply the sizes.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        // Both the relative setter and the left-right setter resize, so a drawable passed through
        // either gets the same bounds.
        listOf(start, top, end, bottom).forEach { resize(it) }
        super.setCompoundDrawablesRelative(start, top, end, bottom)
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        listOf(left, top, right, bottom).forEach { resize(it) }
        super.setCompoundDrawables(left, top, right, bottom)
    }

    private fun resize(drawable: Drawable?) {
        // Also called from the super constructor, while both sizes are still 0.
        drawable ?: return
        // For example, a width of 24dp with the height left at 0 gives a drawable 24dp wide at its
        // own height, which can stretch it.
        val width = if (drawableWidth > 0) drawableWidth else drawable.intrinsicWidth
        val height = if (drawableHeight > 0) drawableHeight else drawable.intrinsicHeight
        drawable.setBounds(0, 0, width, height)
    }
}
