/*
 * Fetches lyrics for a title and artist, passing total through unchanged.
 */
package com.solvenia.ct.http

suspend fun requestLyrics(
    title: String, artist: String, total: Long
) = NetManager.apiService.getLyrics(title, artist, total)
