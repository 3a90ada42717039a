/*
 * Holds the plan list, an empty mutable list unless parsing supplies one.
 */
package com.solvenia.ct.bean

data class PayData(var memberList: MutableList<PayBean> = mutableListOf())
