/*
 * Closes several streams in one call, skipping nulls.
 */
package com.common.frame.utils

import java.io.Closeable
import java.io.IOException

object CloseUtil {

    /**
     * Closes each stream that is not null; a failure to close one does not stop the others.
     */
    fun closeIO(vararg closeables: Closeable?) {
        // Only IOException is caught; any other exception stops the loop before the remaining
        // streams are closed.
        closeables.forEach {
            try {
                it?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
