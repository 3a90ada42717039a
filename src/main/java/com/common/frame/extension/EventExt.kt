/*
 * Posts MessageEvent objects on the default EventBus; the String extension has its own JVM name,
 * since it would clash with postEvent(String, Object).
 */
package com.common.frame.extension

import com.common.frame.bean.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts MessageEvent(code, data) to every registered receiver.
 */
fun postEvent(code: String, data: Any? = null) {
    postEvent(MessageEvent(code, data))
}

fun postEvent(event: MessageEvent) {
    EventBus.getDefault().post(event)
}

/**
 * Posts this string as the event code.
 */
@JvmName("postEventOf")
fun String.postEvent(data: Any? = null) {
    postEvent(this, data)
}
