/*
 * Carries a numeric code with its message, so a failure handler can branch on the code rather than
 * on the text.
 */
package com.common.frame.net

/**
 * The error a failed request hands to its failure block: the server's code and msg, or
 * [LOCAL_ERROR] with a message when no answer came (no network, timeout, bad body).
 */
class ApiException(val code: Int, val msg: String) : Exception(msg) {

    companion object {
        const val LOCAL_ERROR = -1000
    }
}
