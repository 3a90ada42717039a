/*
 * Logging helpers on android.util.Log with a shared default tag; a null message is logged as
 * "null".
 */
package com.common.frame.extension

import android.util.Log

private const val TAG = "common.frame"

fun String.debugLog(tag: String = TAG) {
    Log.d(tag, this)
}

/**
 * The extension and this function would otherwise share the JVM signature debugLog(String,
 * String).
 */
@JvmName("debugLogOf")
fun debugLog(msg: String?, tag: String) {
    Log.d(tag, msg.toString())
}

fun errorLog(msg: String?, tag: String) {
    Log.e(tag, msg.toString())
}

fun getSimpleName(any: Any): String = any.javaClass.simpleName
