/*
 * Holds one note's author, date, text and comma-separated labels.
 */
package com.solvenia.ct.bean

data class Note(
    var icon: String,
    var date: String,
    var uname: String,
    var title: String,
    var content: String,
    var lable: String
) {
    /**
     * Splits lable again on every read, so edits to the returned list are not kept.
     */
    val labelList: MutableList<String>
        get() = lable.split(",").toMutableList()
}
