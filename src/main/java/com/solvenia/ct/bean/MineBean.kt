/*
 * Parcelable entry: icon id defaulting to -1, a label, and four optional strings.
 */
package com.solvenia.ct.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MineBean(var iconId: Int = -1,
                    var useWord: String = "",
                    var wordUrl: String? = null,
                    var icon: String? = null,
                    var color: String? = null,
                    var desc: String? = null
) : Parcelable {
    /**
     * True for every label except the two literal strings compared here, the empty default
     * included.
     */
    val showLine: Boolean
        get() = useWord != "意见反馈" && useWord != "联系客服"
}
