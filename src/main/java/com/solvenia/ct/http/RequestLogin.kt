/*
 * Logs in with phone and code, adding the device's androidId and platform.
 */
package com.solvenia.ct.http

import com.solvenia.ct.constant.androidId

suspend fun requestLogin(phone: String, code: String) =
    NetManager.apiService.login(androidId, phone, code, "android")
