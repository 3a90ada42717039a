/*
 * Hands out storage folders and agreement links with nothing cached: each read rebuilds the folder
 * path and takes the link from appInfo's current dictionary.
 */
package com.solvenia.ct.constant

import com.common.frame.utils.Utils
import java.io.File

/**
 * 常量
 * The folders are made (again) on each read, and each path ends with a separator so a file name can be
 * appended directly.
 */
object Constant {

    /**
     * 提取/下载的音频保存目录
     */
    val parentAudioPath: String
        get() = appDir("Audio")

    /**
     * 裁剪、下载视频、视频帧等临时文件目录
     */
    val parentCropPath: String
        get() = appDir("Crop")

    /**
     * 歌单封面目录
     */
    val songMenuCoverPath: String
        get() = appDir("SongMenuCover")

    /**
     * 用户协议
     */
    val userAgreeUrl: String
        get() = appInfo.dataDictionary.userAgree

    /**
     * 隐私协议
     */
    val privateAgreeUrl: String
        get() = appInfo.dataDictionary.privateAgree

    private fun appDir(name: String): String {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is used then. So appDir("Audio") yields that folder's path followed by
        // "Audio/".
        val parent = Utils.app.getExternalFilesDir(null) ?: Utils.app.filesDir
        val dir = File(parent, name)
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }
}
