/*
 * Carries one server reply; isSuccess compares code with SUCCESS only, so a response built from
 * the defaults, with code 0, counts as failed.
 */
package com.common.frame.bean

/**
 * The body every server call answers with: {"code": 200, "msg": "...", "data": ...}. Code 200 is
 * success; any other code is an error whose msg is shown to the user (-1 means the item is not
 * free). The default values give Gson a no-argument constructor.
 */
data class HttpResponse<T>(val code: Int = 0, val msg: String = "", val data: T? = null) {

    fun isSuccess() = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}
