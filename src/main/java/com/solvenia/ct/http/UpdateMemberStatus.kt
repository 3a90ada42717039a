/*
 * Syncs cached isMember with fetched data, posting change events.
 */
package com.solvenia.ct.http

import com.common.frame.extension.postEvent
import com.solvenia.ct.bean.MineData
import com.solvenia.ct.constant.isMember

fun updateMemberStatus(data: MineData) {
    if (isMember != data.memberStatus) {
        postEvent("memberStatusChange", data.memberStatus)
    }
    // A true-to-false drop also posts memberDue; isMember is assigned only after both checks.
    if (isMember && !data.memberStatus) {
        postEvent("memberDue")
    }
    isMember = data.memberStatus
}
