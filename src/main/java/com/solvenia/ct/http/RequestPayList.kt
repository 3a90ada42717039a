/*
 * Fetches the pay list from the shared API service; takes no arguments.
 */
package com.solvenia.ct.http

suspend fun requestPayList() = NetManager.apiService.getPayList()
