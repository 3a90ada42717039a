/*
 * Builds share requests for videos, images, music, text and web links and hands them to UMeng's
 * ShareAction. They either open a picker limited to WeChat and WeChat Moments, or share directly
 * to a given platform. Each UMeng method takes an optional activity that defaults to
 * ActivityManager.currentActivity when called, and does nothing if that is null. Local files skip
 * UMeng and go out as a FileProvider URI in an ACTION_SEND intent, started from the current
 * activity. shareMusic picks between the two paths by looking at the URL.
 */
package com.solvenia.ct.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import com.common.frame.extension.getString
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.FileUtil
import com.common.frame.utils.Utils
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.constant.appInfo
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic

import java.io.File

object ShareUtil {
    fun shareVideo(url: String, activity: Activity? = ActivityManager.currentActivity) {
        if (activity != null) {
            val video = UMVideo(url)
            video.title = getString(R.string.app_name)
            video.description = " "
            ShareAction(activity)
                    .withMedia(video)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open()
        }
    }

    /**
     * Calls share() on the given platform, so no picker appears, unlike the overload below, which
     * opens the WeChat/Moments panel.
     */
    fun shareBitmap(shareType: SHARE_MEDIA, bitmap: Bitmap, activity: Activity? = ActivityManager.currentActivity) {
        if (activity != null) {
            val image = UMImage(activity, bitmap)
            // share thumbnail resource
            image.setThumb(UMImage(activity, R.mipmap.ic_logo))
            ShareAction(activity)
                    .withMedia(image)
                    .setPlatform(shareType).share()
        }
    }

    fun shareBitmap(bitmap: Bitmap, activity: Activity? = ActivityManager.currentActivity) {
        if (activity != null) {
            val image = UMImage(activity, bitmap)
            image.setThumb(UMImage(activity, R.mipmap.ic_logo))
            ShareAction(activity)
                    .withMedia(image)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open()
        }
    }

    /**
     * The url is the image source, and the thumbnail is always the app logo.
     */
    fun shareImage(url: String, activity: Activity? = ActivityManager.currentActivity) {
        if (activity != null) {
            val image = UMImage(activity, url)
            image.setThumb(UMImage(activity, R.mipmap.ic_logo))
            ShareAction(activity)
                    .withMedia(image)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open()
        }
    }

    fun shareMusic(url: String?, title: String? = "", coverUrl: String?, desc: String = " ", activity: Activity? = ActivityManager.currentActivity) {
        if (activity != null) {
            //是否是一个远程URL
            if (url?.startsWith("http") == true) {
                val music = UMusic(url)
                music.title = title
                music.description = desc//描述
                // A null cover becomes an empty-string image source; the thumbnail is still set.
                music.setThumb(UMImage(activity, coverUrl ?: ""))//设置音乐缩略图
                // The target link is the same URL as the music itself.
                music.setmTargetUrl(url)
                ShareAction(activity)
                        .withMedia(music)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open()
            } else {
                startSystemShare(url)
            }
        }
    }

    fun shareText(content: String, activity: Activity? = ActivityManager.currentActivity) {
        if (activity != null) {
            ShareAction(activity)
                    .withText(content)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open()
        }
    }

    /**
     * Title and description default to shareTitle and shareContent from appInfo.dataDictionary,
     * read at call time.
     */
    fun shareWeb(url: String, title: String = appInfo.dataDictionary.shareTitle, desc: String = appInfo.dataDictionary.shareContent, activity: Activity? = ActivityManager.currentActivity) {
        if (activity != null) {
            val web = UMWeb(url)
            web.title = title
            web.setThumb(UMImage(activity, R.mipmap.ic_logo))
            web.description = desc
            ShareAction(activity)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open()
        }
    }

    /**
     * Builds the same web card as the overload above but sends it straight to shareType without a
     * picker.
     */
    fun shareWeb(shareType: SHARE_MEDIA, url: String, title: String = appInfo.dataDictionary.shareTitle, desc: String = appInfo.dataDictionary.shareContent, activity: Activity? = ActivityManager.currentActivity) {
        if (activity != null) {
            val web = UMWeb(url)
            web.title = title
            web.setThumb(UMImage(activity, R.mipmap.ic_logo))
            web.description = desc
            ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(shareType).share()
        }
    }

    /**
     * Shares a local file through the system. Unlike startSystemShare, nothing here is wrapped in
     * try/catch, so an exception from getUriForFile or startActivity reaches the caller.
     */
    fun shareToWechat(filePath: String?) {
        if (filePath.isNullOrBlank()) {
            Toaster.show("路径为空")
            return
        }
        val file = File(filePath)
        // The authority must match a FileProvider declared by the app, and the file must sit under
        // one of its configured paths, or getUriForFile throws.
        val uri: Uri = FileProvider.getUriForFile(Utils.app, "com.solvenia.ct.fileProvider", file)
        //临时授权
        Utils.app.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val intent = Intent(Intent.ACTION_SEND)
        //分享的数据
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The MIME type from FileUtil.getMIMEType decides which apps the system offers.
        intent.type = FileUtil.getMIMEType(file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // If no current activity is tracked, the intent is silently not started.
        ActivityManager.currentActivity?.startActivity(intent)
    }

    fun startSystemShare(path: String?) {
        if (path.isNullOrBlank()) {
            Toaster.show("路径为空")
            return
        }
        try {
            //由文件得到uri
            val intent = Intent(Intent.ACTION_SEND)
            val file = File(path)
            val imageUri: Uri = FileProvider.getUriForFile(Utils.app, "com.solvenia.ct.fileProvider", file)
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.type = FileUtil.getMIMEType(file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            ActivityManager.currentActivity?.startActivity(intent)
        } catch (e: Exception) {
            Toaster.show("分享失败")
        }
    }
}
