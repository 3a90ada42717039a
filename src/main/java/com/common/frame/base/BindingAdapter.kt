/*
 * Extends data binding with layout attributes; data binding calls each adapter with the bound
 * values whenever they change. The file also holds plain Kotlin helpers for Glide image loading
 * and HTML text. The status bar offsets remember each view's starting margin or padding in weak
 * maps, so the offset can be added and removed repeatedly without growing, and the maps drop views
 * that are no longer referenced. Typefaces are cached by asset path for the whole process, so each
 * font file is read only once.
 */
package com.common.frame.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.frame.utils.StatusBarUtil
import java.util.WeakHashMap

/*
 * The framework's binding adapters, called by the binding classes, and the image and text
 * helpers the screens import from com.common.frame.base. Sizes given as Float or Int are dp.
 */

/**
 * The font files under assets/fonts of the named typefaces below.
 */
private const val FONT_DIN_A = "fonts/DIN-Alternate-Bold.ttf"
/**
 * Both paths must name files that exist under assets, or Typeface.createFromAsset throws.
 */
private const val FONT_YOU_SHE_HEI = "fonts/YouSheBiaoTiHei.ttf"

/**
 * Keyed by asset path. Entries are never removed, so a font stays loaded for the life of the
 * process once it is used.
 */
private val typefaces = HashMap<String, Typeface>()

/**
 * The margin or padding each view had before the status bar height was added, so a second
 * binding pass does not add it again.
 */
private val statusBarMargins = WeakHashMap<View, Int>()
private val statusBarPaddings = WeakHashMap<View, Int>()

/**
 * Converts dp to px using the screen density; for example, 8 dp at density 3.0 is 24 px.
 */
private fun Context.dp(value: Float): Float = value * resources.displayMetrics.density

/**
 * The first call for a path creates the Typeface, and later calls return the cached one.
 */
private fun Context.typeface(path: String): Typeface =
    typefaces.getOrPut(path) { Typeface.createFromAsset(applicationContext.assets, path) }

/**
 * True moves the view down by the status bar height (top margin), for pages drawn under it.
 */
@BindingAdapter("statusBarMarginTop")
fun setStatusBarMarginTop(view: View, add: Boolean) {
    // Views whose parent gives no margin params are left unchanged.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // The first call records the layout's margin, and later calls start from that value, so
    // repeated true keeps a single offset and false restores it. Example: a 16 px margin with a 72
    // px bar gives 88 px, and binding false later gives 16 px again.
    val base = statusBarMargins.getOrPut(view) { params.topMargin }
    params.topMargin = if (add) base + StatusBarUtil.getStatusBarHeight(view.context) else base
    // Assigning layoutParams back requests a new layout, which changing the field alone would not
    // do.
    view.layoutParams = params
}

/**
 * True adds the status bar height to the view's top padding, for pages drawn under it.
 */
@BindingAdapter("statusBarPaddingTop")
fun setStatusBarPaddingTop(view: View, add: Boolean) {
    // Same scheme as the margin: a padding of 0 with a 72 px bar gives 72 px for true, and 0 again
    // for false.
    val base = statusBarPaddings.getOrPut(view) { view.paddingTop }
    val top = if (add) base + StatusBarUtil.getStatusBarHeight(view.context) else base
    view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
}

/**
 * Background with corners of [radius] dp, filled with [solidColor] and edged [strokeWidth] dp
 * wide in [strokeColor]; a null colour leaves out the fill or the edge. Colours are "#RRGGBB"
 * or "#AARRGGBB".
 */
@BindingAdapter(value = ["radius", "solidColor", "strokeColor", "strokeWidth"], requireAll = false)
fun createGradientDrawable(view: View, radius: Float, solidColor: String?, strokeColor: String?, strokeWidth: Float) {
    val context = view.context
    view.background = GradientDrawable().apply {
        // Unbound attributes take their default (requireAll = false), so without radius the
        // corners are square.
        cornerRadius = context.dp(radius)
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        setColor(if (solidColor.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor(solidColor))
        if (!strokeColor.isNullOrEmpty()) {
            // The stroke is at least 1 px, so a stroke colour without strokeWidth still draws a
            // hairline. For example, 0.5 dp at density 1.5 gives 0 px, which is raised to 1.
            setStroke(context.dp(strokeWidth).toInt().coerceAtLeast(1), Color.parseColor(strokeColor))
        }
    }
}

/**
 * Background with corners of [radius] dp, filled with [selectedColor] while the view is
 * selected (see [isSelect]) and with [normalColor] otherwise.
 */
@BindingAdapter(value = ["selectedColor", "normalColor", "bgRadius"], requireAll = false)
fun createViewBg(view: View, selectedColor: String, normalColor: String, radius: Int) {
    val corner = view.context.dp(radius.toFloat())
    fun shape(color: String) = GradientDrawable().apply {
        cornerRadius = corner
        setColor(Color.parseColor(color))
    }
    view.background = StateListDrawable().apply {
        // Order matters: StateListDrawable takes the first matching entry and the empty set
        // matches every state, so the selected entry must come first.
        addState(intArrayOf(android.R.attr.state_selected), shape(selectedColor))
        addState(intArrayOf(), shape(normalColor))
    }
}

@BindingAdapter("isSelect")
fun isSelect(view: View, selected: Boolean) {
    view.isSelected = selected
}

/**
 * False hides the view without keeping its space.
 */
@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Loads [url] cut to a circle, showing [placeholder] while loading and when it fails.
 */
@BindingAdapter(value = ["circleImageUrl", "placeholder"], requireAll = false)
fun loadCircleImage(imageView: ImageView, url: String?, placeholder: Drawable?) {
    // The same drawable serves as placeholder and error image, so a null url or a failed load
    // shows it too.
    Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView)
}

@BindingAdapter("resImg")
fun loadResImg(imageView: ImageView, @DrawableRes resId: Int) {
    imageView.setImageResource(resId)
}

/**
 * A line through the text: 1 underlines it, 2 strikes it through, any other value takes both off.
 */
@BindingAdapter("lineType")
fun setLineType(textView: TextView, type: Int) {
    // Clears both line flags first, so switching from 1 to 2 does not leave the underline behind.
    val flags = textView.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
    textView.paintFlags = when (type) {
        1 -> flags or Paint.UNDERLINE_TEXT_FLAG
        2 -> flags or Paint.STRIKE_THRU_TEXT_FLAG
        else -> flags
    }
}

/**
 * Draws the text bold from a regular font.
 */
@BindingAdapter("fakeBoldText")
fun setFakeBoldText(textView: TextView, bold: Boolean) {
    textView.paint.isFakeBoldText = bold
    // Changing the paint does not redraw the view by itself, hence the invalidate.
    textView.invalidate()
}

/**
 * True sets the YouSheBiaoTiHei title typeface.
 */
@BindingAdapter("youSheHeiText")
fun setYouSheHeiText(textView: TextView, use: Boolean) {
    // False leaves the current typeface unchanged rather than resetting it to the default.
    if (use) textView.typeface = textView.context.typeface(FONT_YOU_SHE_HEI)
}

/**
 * True sets the DIN Alternate typeface, for numbers.
 */
@BindingAdapter("dinATextView")
fun setDinATextView(textView: TextView, use: Boolean) {
    if (use) textView.typeface = textView.context.typeface(FONT_DIN_A)
}

/**
 * Loads the image at [url] (a link or a local path); [placeholder] shows while it loads and when
 * it fails or is empty.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0) {
    val request = Glide.with(this).load(url)
    // 0 means no placeholder, because it is never a valid resource id.
    if (placeholder != 0) {
        request.placeholder(placeholder).error(placeholder).into(this)
    } else {
        request.into(this)
    }
}

/**
 * Loads the image at [url] (a link or a local path), without placeholder.
 */
fun ImageView.loadImg(url: String?) {
    Glide.with(this).load(url).into(this)
}

/**
 * Shows [html] with its tags (<b>, <font color> ...) applied; null shows nothing.
 */
fun TextView.setHtmlText(html: String?) {
    text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Decodes the image at [url] and hands the bitmap to [callback] on the main thread; nothing is
 * called when it cannot be loaded.
 */
fun getBitmapFromUrl(context: Context, url: String, callback: (Bitmap) -> Unit) {
    // Glide.with(context) ties the load to that context's lifecycle, so for an activity the load
    // is cancelled when the activity is destroyed.
    Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback(resource)
        }

        // Nothing here keeps the bitmap, so there is nothing to release when Glide clears it.
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}
