/*
 * Pairs an original URL with its parsed URL, and isFree defaults to false.
 */
package com.solvenia.ct.bean

data class ParseUrlBean
	(var originalUrl: String, var parseUrl: String,var isFree:Boolean=false)
