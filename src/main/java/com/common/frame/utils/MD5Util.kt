/*
 * Hashes a string with MD5 into a hex string.
 */
package com.common.frame.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {

    /**
     * The MD5 of the UTF-8 bytes of [text] as 32 lowercase hex digits; null when MD5 is missing.
     */
    fun toMD5(text: String): String? = try {
        // For a negative byte, Formatter adds 256, so -1 gives "ff", and 10 gives "0a".
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}
