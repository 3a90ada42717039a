package com.solvenia.ct.util

import android.content.Context
import java.util.zip.ZipFile

/**
 * 渠道包信息：渠道工具写入安装包的渠道 JSON(含 hume_channel_id)
 * The channel JSON is read from the comment of the installed package file. A package with no
 * such comment leaves both entries empty, and AppUtil goes on to the meta-data channel.
 */
object ChannelConfig {
    var initialized = false

    /**
     * 0 为安装包注释里的渠道 JSON，1 为备用
     */
    val channelJsons = arrayOf("", "")

    fun load(context: Context) {
        try {
            ZipFile(context.applicationInfo.sourceDir).use { zip ->
                val comment = zip.comment?.trim().orEmpty()
                if (comment.startsWith("{") && comment.contains("hume_channel_id")) {
                    channelJsons[0] = comment
                }
            }
        } catch (e: Exception) {
            // No readable package file: no packer channel.
        }
    }
}
