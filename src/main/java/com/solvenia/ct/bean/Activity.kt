/*
 * Holds an activity entry's icon, name, url and description as immutable strings.
 */
package com.solvenia.ct.bean

data class Activity(
    val icon: String,
    val name: String,
    val url: String,
    val desc: String
)
