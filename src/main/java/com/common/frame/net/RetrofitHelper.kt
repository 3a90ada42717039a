/*
 * Builds OkHttp clients with timeouts of 15 s to connect and 30 s to read and write; each call
 * returns a new client.
 */
package com.common.frame.net

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object RetrofitHelper {

    /**
     * The client every Retrofit service uses, with the app's header interceptor.
     */
    fun okHttpClient(interceptor: Interceptor): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .build()
}
