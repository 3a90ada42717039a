/*
 * Rounds the layout's corners through the view outline rather than a path. An outline provider
 * reports a rounded rectangle of the current size and radius, and clipToOutline makes the children
 * draw inside it.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.common.frame.R

/**
 * A FrameLayout whose content is clipped to rounded corners of radius rl_radius (8dp unless set).
 */
open class RoundLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var radius: Float = 0f
        set(value) {
            field = value
            // invalidateOutline makes the provider run again, so the new radius takes effect.
            invalidateOutline()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout)
        radius = array.getDimension(R.styleable.RoundLayout_rl_radius, 8 * resources.displayMetrics.density)
        array.recycle()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
