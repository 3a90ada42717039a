/*
 * Fetches the getViVoMusic result from the shared API; no parameters are sent.
 */
package com.solvenia.ct.http

suspend fun requestViVoMusic() = NetManager.apiService.getViVoMusic()
