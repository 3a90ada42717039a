/*
 * Reads Build fields, turning a null into an empty string.
 */
package com.common.frame.utils

import android.os.Build

/**
 * Facts about the device the app runs on.
 */
object DeviceUtil {

    /**
     * The Android release, e.g. "14".
     */
    val sdkVersionName: String
        get() = Build.VERSION.RELEASE ?: ""

    val manufacturer: String
        get() = Build.MANUFACTURER ?: ""

    /**
     * Trimmed, so surrounding spaces in the reported model are dropped.
     */
    val model: String
        get() = Build.MODEL?.trim() ?: ""
}
