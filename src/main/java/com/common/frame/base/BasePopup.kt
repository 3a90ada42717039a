/*
 * Turns a layout into a full-screen overlay. The binding is inflated in a property initializer,
 * the init block then makes it the content and calls the hooks, and showPopupWindow finds a window
 * to attach the popup to. Initializers and init blocks run in declaration order, so binding is
 * ready when initView runs. However, properties declared in a subclass are not yet initialised at
 * that point.
 */
package com.common.frame.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.frame.lifecycle.ActivityManager

/**
 * A full-screen popup showing the layout [getLayoutId] bound to [binding]. initView and then
 * initListener run in the constructor, so the popup is ready as soon as it is created.
 */
abstract class BasePopup<DB : ViewDataBinding>(private val context: Context) : PopupWindow(context) {

    val binding: DB = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initListener() {
    }

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable so that the popup receives key events such as back instead of the activity
        // underneath.
        isFocusable = true
        // With clipping off, the popup may extend over the status bar area instead of stopping at
        // the screen's decor bounds.
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
        initListener()
    }

    /**
     * Shows the popup over the activity of the context, or over the current activity when the
     * context has none.
     */
    fun showPopupWindow() {
        // Unwraps ContextWrapper layers to find the activity and falls back to ActivityManager's
        // current activity; nothing is shown when neither exists.
        val activity = findActivity(context) ?: ActivityManager.currentActivity ?: return
        if (activity.isFinishing) return
        showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
