/*
 * Coroutine helpers for choosing dispatchers, and for running a block with its exceptions caught.
 */
package com.common.frame.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Runs the upstream of this flow on the IO dispatcher; the collector keeps its own context.
 */
fun <T> Flow<T>.flowIO(): Flow<T> = flowOn(Dispatchers.IO)

/**
 * Both top-level functions would compile to the same static flowIO(Flow), so this one gets another
 * JVM name.
 */
@JvmName("flowIOOf")
fun <T> flowIO(flow: Flow<T>): Flow<T> = flow.flowIO()

/**
 * Launches [block] on the main thread, e.g. from a callback on a worker thread.
 */
fun CoroutineScope.launchMain(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)

/**
 * Runs [block]; an exception is printed and goes no further.
 */
fun tryCatch(block: () -> Unit) {
    // Only Exception is caught; an Error still propagates to the caller.
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
