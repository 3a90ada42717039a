/*
 * Builds its whole view in code: a vertical LinearLayout with a ProgressBar above a TextView, on a
 * rounded, translucent black background sized from the screen density. The window is made
 * transparent and undimmed so that only the box shows over the activity. setTips changes the text
 * afterwards.
 */
package com.common.frame.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small dark box with a spinner and a line of text, shown over [activity] while work runs.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {

    private val tipsView: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = activity.resources.displayMetrics.density
        // All sizes are dp times density; for example, 20dp of padding at density 3 is 60px.
        val padding = (20 * density).toInt()
        tipsView = TextView(activity).apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            setPadding(0, (12 * density).toInt(), 0, 0)
        }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Keeps the box at least 120dp wide even when the text is short or hidden.
            minimumWidth = (120 * density).toInt()
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 10 * density
            }
            addView(ProgressBar(activity))
            addView(tipsView)
        }
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A dim amount of 0 removes the usual darkening behind a dialog.
        window?.setDimAmount(0f)
    }

    /**
     * The text under the spinner; empty hides it.
     */
    fun setTips(tips: String) {
        tipsView.text = tips
        tipsView.visibility = if (tips.isEmpty()) View.GONE else View.VISIBLE
    }
}
