/*
 * Fetches a cover for a song and singer name from the shared API.
 */
package com.solvenia.ct.http

suspend fun requestMusicCover(
    songName: String, singerName: String
) = NetManager.apiService.getMusicCover(songName, singerName)
