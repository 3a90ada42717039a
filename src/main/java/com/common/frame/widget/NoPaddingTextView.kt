/*
 * Turns off includeFontPadding once at construction, so the line height loses the font's extra
 * room above and below the glyphs.
 */
package com.common.frame.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text without the extra font padding above and below the glyphs, so large digits sit tight.
 */
open class NoPaddingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        includeFontPadding = false
    }
}
