/*
 * Suspends while the shared API service fetches a code for the given phone.
 */
package com.solvenia.ct.http

suspend fun requestCode(phone: String) = NetManager.apiService.getCode(phone)
