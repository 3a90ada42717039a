package com.common.frame.bean

/**
 * The one event type posted on EventBus; classes marked with BindEventListener receive it as
 * onReceiveEvent(code, data).
 */
class MessageEvent(val code: String, val data: Any? = null)
