/*
 * Gives access to the Application and its package data from anywhere without a Context. The
 * Application is found once by reflection on ActivityThread.currentApplication and cached by lazy,
 * so every later read returns the same object, and appPackageName and getAppVersionName both go
 * through it.
 */
package com.common.frame.utils

import android.annotation.SuppressLint
import android.app.Application

/**
 * The application and its package facts, reachable without a Context.
 */
object Utils {

    /**
     * The running Application, taken from the process's ActivityThread on first use.
     */
    val app: Application by lazy {
        @SuppressLint("PrivateApi")
        val thread = Class.forName("android.app.ActivityThread")
        thread.getMethod("currentApplication").invoke(null) as Application
    }

    val appPackageName: String
        get() = app.packageName

    /**
     * versionName of the installed package, or "" when it has none.
     */
    fun getAppVersionName(): String =
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
}
