/*
 * Searches free songs by keyword, paged by an integer cursor.
 */
package com.solvenia.ct.http

suspend fun requestFreeSongSearch(
    cursor: Int,
    keyword: String
) = NetManager.apiService.freeSongSearch(cursor, keyword)
