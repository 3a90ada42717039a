/*
 * Fetches recommended songs page by page using a string cursor.
 */
package com.solvenia.ct.http

suspend fun requestRecommendedSong(
    cursor: String
) = NetManager.apiService.getRecommendedSong(cursor)
