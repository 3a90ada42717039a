/*
 * Pairs a cursor string with a mutable list of recommended video songs.
 */
package com.solvenia.ct.bean

data class RecommendVideoData (
    var cursor:String,
    var songs:MutableList<RecommendVideoBean>)
