/*
 * Parsed result: cover image, title, image list and a nullable video URL.
 */
package com.solvenia.ct.bean

data class ParseBean(
    var image: String,
    var videoUrl: String?,
    var title: String,
    var imgs: List<String>
)
