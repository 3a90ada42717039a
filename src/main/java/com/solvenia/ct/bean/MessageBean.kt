/*
 * Message carrying a PushBean body, a display type and an id.
 */
package com.solvenia.ct.bean

data class MessageBean(var display_type: String, var body: PushBean, var msg_id: String) {
    /**
     * Quotes the two string fields in the output.
     */
    override fun toString(): String {
        return "MessageBean(display_type='$display_type', body=$body, msg_id='$msg_id')"
    }
}
