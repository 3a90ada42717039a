/*
 * OkHttp interceptor that copies each outgoing request, adds device, user, version and
 * signed-timestamp headers, then passes the copy down the chain.
 */
package com.solvenia.ct.http

import com.common.frame.utils.MD5Util
import com.common.frame.utils.Utils
import com.solvenia.ct.constant.androidId
import com.solvenia.ct.constant.userInfo

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    /**
     * Drops the header when the value is null or empty, so an unset userId or version name is left
     * out rather than sent blank.
     */
    private fun addHeader(builder: Request.Builder?, key: String, value: String?) {
        if (builder != null && !key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            builder.addHeader(key, value)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val udid = androidId
        // The same timestamp feeds both the signature and u_timestamp, so both must come from this
        // one value.
        val timestamp = System.currentTimeMillis()
        // Signature: MD5 over device id, timestamp and the shared salt
        val sign = MD5Util.toMD5("udid=" + udid + "&timestamp=" + timestamp + "&SIGN_SALT_PLACEHOLDER") ?: ""
        val request = chain.request()
        val builder = request.newBuilder()
        addHeader(builder, "u_udid", udid)
        addHeader(builder, "u_efrom", "funcs")
        addHeader(builder, "u_userId", userInfo.userId)
        addHeader(builder, "u_sysos", "android")
        addHeader(builder, "u_version", Utils.getAppVersionName())
        addHeader(builder, "u_timestamp", timestamp.toString())
        addHeader(builder, "u_sign", sign)

        val token = userInfo.token
        // The token goes out under two header names, and only when it is not blank.
        if (token.isNotBlank()) {
            addHeader(builder, "u_token", token)
            addHeader(builder, "token", token)
        }

        val relationId = userInfo.relationId
        if (!relationId.isNullOrBlank()) {
            addHeader(builder, "u_relationId", relationId)
        }

        return chain.proceed(builder.build())
    }
}
