/*
 * Parcelable user record passed between Android components; every field has a default, so it can
 * be built with no arguments.
 */
package com.solvenia.ct.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * userId defaults to "0" rather than empty, and relationId is the only nullable field.
 */
@Parcelize
data class UserBean(
    var headImage: String = "",
    val memberStatus: Boolean = false,
    val token: String = "",
    val udid: String = "",
    val userId: String = "0",
    val userName: String = "",
    var pop: Boolean = false,
    var popAmount: String = "",
    var relationId: String? = null,
    var inviteCode: String = ""
) : Parcelable
