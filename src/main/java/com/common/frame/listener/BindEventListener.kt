package com.common.frame.listener

/**
 * Marks a BaseActivity or BaseFragment whose base class registers it on EventBus for its
 * lifetime; every MessageEvent then reaches its onReceiveEvent(code, data).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindEventListener
