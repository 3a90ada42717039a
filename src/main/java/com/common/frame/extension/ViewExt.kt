/*
 * View helpers for throttled clicks, dp to px, calmer RecyclerView updates, clickable coloured
 * text, rounded backgrounds and Glide video thumbnails. setSpannedString and appendClickable work
 * as a pair: the builder adds the spans, and the TextView needs a LinkMovementMethod for their
 * clicks to fire. Sizes in dp are always converted with the system display density.
 */
package com.common.frame.extension

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Clicks closer than this to the previous accepted one are dropped.
 */
private const val SINGLE_CLICK_INTERVAL = 500L

/**
 * A click listener that ignores repeated taps within [SINGLE_CLICK_INTERVAL] ms.
 */
fun View.setSingleClick(onClick: (View) -> Unit) {
    // Captured once per call, so each view has its own last accepted time, and a new
    // setSingleClick starts over.
    var lastClick = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Taps at 1000, 1300 and 1500 ms: the first passes, 1300 is dropped (300 < 500), and 1500
        // passes (500 ≥ 500), since dropped taps do not move lastClick; elapsedRealtime ignores
        // wall clock changes.
        if (lastClick < 0 || now - lastClick >= SINGLE_CLICK_INTERVAL) {
            lastClick = now
            onClick(it)
        }
    }
}

/**
 * The same single click listener on each view of the list.
 */
fun List<View>.setSingleClick(onClick: (View) -> Unit) {
    forEach { it.setSingleClick(onClick) }
}

/**
 * Adding 0.5 rounds to the nearest pixel: 3 dp at density 2.625 is 7.875 + 0.5, which gives 8.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

/**
 * Turns off the change animation, so notifyDataSetChanged and notifyItemChanged do not make the
 * rows flash.
 */
fun RecyclerView.cancelAnimator() {
    // changeDuration applies to any animator; the switch for change animations exists only on
    // SimpleItemAnimator.
    itemAnimator?.changeDuration = 0
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * Shows text whose ClickableSpans (see [appendClickable]) react to taps.
 */
fun TextView.setSpannedString(text: SpannedString?) {
    this.text = text
    // Without a LinkMovementMethod, the ClickableSpans would draw but never receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

/**
 * Appends [text] in [color], without underline, calling [onClick] when it is tapped.
 */
fun SpannableStringBuilder.appendClickable(text: String, @ColorRes color: Int, onClick: () -> Unit): SpannableStringBuilder {
    // start is the length before appending, so the span covers exactly the new text;
    // EXCLUSIVE_EXCLUSIVE keeps later appended text out of it.
    val start = length
    append(text)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(color)
            ds.isUnderlineText = false
        }
    }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * A rounded rectangle filled with [color]; [radius] is in dp.
 */
fun createGradientDrawable(radius: Float, @ColorRes color: Int): Drawable = GradientDrawable().apply {
    // Not rounded to whole pixels: a radius of 4 at density 3 gives 12f.
    cornerRadius = radius * Resources.getSystem().displayMetrics.density
    setColor(getColor(color))
}

/**
 * Shows the frame of the video at [path] at [frameTime] microseconds.
 */
fun ImageView.loadVideoThumb(path: String, frameTime: Long) {
    Glide.with(this).load(path).apply(RequestOptions.frameOf(frameTime)).into(this)
}

/**
 * Shows the first frame of the video at [path] with rounded corners.
 */
fun ImageView.loadVideoFirstThumbRound(path: String) {
    // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image; 8 dp is
    // converted to px because Glide takes pixels.
    Glide.with(this).load(path)
        .apply(RequestOptions.frameOf(0).transform(CenterCrop(), RoundedCorners(8.dpToPx())))
        .into(this)
}
