/*
 * Reads string resources through the Application from Utils.app, so callers need no Context.
 */
package com.common.frame.utils

import androidx.annotation.StringRes

/**
 * Resources of the application, without a Context at hand.
 */
object Res {

    fun getString(@StringRes id: Int): String = Utils.app.getString(id)
}
