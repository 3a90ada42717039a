/*
 * Sets the shade of the status bar icons through the decor view's system UI flags, and reads the
 * status bar height from the platform dimension resource.
 */
package com.common.frame.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View

object StatusBarUtil {

    /**
     * True gives the status bar dark icons and text (for a light background), false light ones.
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (dark) {
            // Or, and and-with-inverse, touch only the light status bar flag, so any other system
            // UI flags already set stay as they were.
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Height of the status bar in pixels, 0 when the system does not say.
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is absent, hence the fallback.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
