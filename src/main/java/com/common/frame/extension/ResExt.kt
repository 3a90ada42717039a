/*
 * Reads app strings and colours through Utils.app, builds a raw resource uri and triggers a media
 * scan. With no args, the plain getString is used, so a string with a literal % is never run
 * through formatting.
 */
package com.common.frame.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.common.frame.utils.Utils
import java.io.File

/**
 * The app string [id], formatted with [args] when there are any.
 */
fun getString(@StringRes id: Int, vararg args: Any?): String =
    if (args.isEmpty()) Utils.app.getString(id) else Utils.app.getString(id, *args)

/**
 * Gets its own JVM name because it would compile to the same getString(int, Object[]) as the
 * function above.
 */
@JvmName("getStringOf")
fun Int.getString(vararg args: Any?): String = com.common.frame.extension.getString(this, *args)

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.app, id)

/**
 * The uri of a raw resource of this app, for players that take a path.
 */
fun Context.getRawPath(@RawRes id: Int): String = "android.resource://$packageName/$id"

/**
 * Asks the media scanner to index the file at this path.
 */
fun String.sendBroadcastScanFile() {
    Utils.app.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(this))))
}
