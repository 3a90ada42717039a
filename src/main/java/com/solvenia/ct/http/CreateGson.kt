/*
 * Builds a default Gson instance with no custom adapters or settings.
 */
package com.solvenia.ct.http

import com.google.gson.Gson

fun createGson(): Gson {
    return Gson()
}
