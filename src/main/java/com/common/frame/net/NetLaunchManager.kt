/*
 * Runs network calls in one app-wide coroutine scope and delivers successful results to the main
 * thread.
 */
package com.common.frame.net

import android.util.Log
import com.common.frame.bean.HttpResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Requests that belong to no screen: they run on the IO dispatcher in their own scope and a
 * failure is only logged.
 */
object NetLaunchManager {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope and the others; the handler
     * receives whatever a request throws.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e ->
        Log.e("NetLaunchManager", "request failed", e)
    })

    /**
     * Fire and forget: the answer is not read.
     */
    fun launchRequest(block: suspend () -> Any?): Job = scope.launch { block() }

    /**
     * Runs api and, when the server answers with success, calls the callback's onSuccess with
     * data, code and msg on the main thread. Any other answer or failure calls nothing.
     */
    fun <T> request(api: suspend () -> HttpResponse<T>, callback: Callback<T>.() -> Unit): Job = scope.launch {
        val response = api()
        if (response.isSuccess()) {
            // The DSL block runs only on success; it registers the handler through onSuccess, and
            // calling onSuccess twice keeps the last block.
            val listener = Callback<T>().apply(callback)
            // api and the check run on IO; only the callback switches to Main.
            withContext(Dispatchers.Main) {
                listener.success?.invoke(response.data, response.code, response.msg)
            }
        }
    }

    class Callback<T> {
        /**
         * Stays null unless onSuccess is called, so a callback block without it receives nothing.
         */
        internal var success: ((data: T?, code: Int, msg: String) -> Unit)? = null

        fun onSuccess(block: (data: T?, code: Int, msg: String) -> Unit) {
            success = block
        }
    }
}
