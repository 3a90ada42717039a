/*
 * Plain pair of an integer icon id and a title.
 */
package com.solvenia.ct.bean

data class FunctionItem(
    var iconId: Int,
    var title: String
)
