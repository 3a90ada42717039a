/*
 * Holds the text fields of one push message as plain strings.
 */
package com.solvenia.ct.bean

data class PushBean(
    var after_open:String,
    var ticker:String,
    var custom:String,
    var title:String,

    var play_sound:String,
    var activity:String,
    var url:String,
    var text:String,
) {
    /**
     * Wraps each value in single quotes, unlike the default data-class format.
     */
    override fun toString(): String {
        return "PushBean(after_open='$after_open', ticker='$ticker', custom='$custom', title='$title', play_sound='$play_sound', activity='$activity', url='$url', text='$text')"
    }
}
