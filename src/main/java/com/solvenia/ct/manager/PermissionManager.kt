/*
 * Shows permission prompts and runs caller callbacks once the user grants or refuses Android
 * permissions. The single-permission and per-feature wrappers all funnel into the content-taking
 * requirePermission. That overload picks one of four paths: go straight to onGranted, show a
 * settings hint, show a bottom request dialog, or show a centred tips dialog. Both dialogs end in
 * requestPermission, which performs the system request. When the user refuses there, the refusal
 * is recorded in permissionDenyList under a cache name, so later calls with that name skip the
 * dialogs and point the user to system settings.
 */
package com.solvenia.ct.manager

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.common.frame.extension.getString
import com.common.frame.extension.openSetting
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.PermissionsHelper
import com.common.frame.utils.Res
import com.common.frame.utils.Utils
import com.common.frame.widget.CommonTipsDialog
import com.hjq.permissions.XXPermissions
import com.solvenia.ct.R
import com.solvenia.ct.constant.permissionDenyList
import com.solvenia.ct.constant.showNotificationPermissionDialog
import com.solvenia.ct.widget.PermissionRequestDialog
import com.solvenia.ct.widget.PermissionTipsDialog

/**
 * 权限管理
 */
object PermissionManager {
    /** 发起系统权限请求，拒绝后记录并提示去设置开启 */
    fun requestPermission(activity: FragmentActivity, dialog: DialogFragment?, perms: Array<String>, permissionCacheName: String, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) {
        // The dialog passed in is dismissed on both outcomes, so the request dialog never stays on
        // screen after the system prompt returns.
        PermissionsHelper.request(activity, perms) {
            onAllGranted {
                dialog?.dismissAllowingStateLoss()
                onGranted()
            }
            onDenied { list ->
                dialog?.dismissAllowingStateLoss()
                onDenied?.invoke() //权限被拒绝
                // Marking the cache name with 1 is what makes the content-taking requirePermission
                // later take its settings-hint branch instead of asking again.
                setPermissionDenyList(permissionCacheName, 1)
                // Only the refused permissions are named here: if CAMERA is granted but
                // RECORD_AUDIO is refused, the bold text reads 音频(麦克风).
                val text = "请在手机系统权限开启<b>${getPermissionName(list)}</b>权限"
                showTips(activity, list, text)
            }
        }
    }

    fun requirePermission(permission: String, functionName: String, showCenter: Boolean = false, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) =
        requirePermission(arrayOf(permission), functionName, showCenter, onDenied, onGranted)

    /** 单个功能权限请求 */
    fun requirePermission(perms: Array<String>, functionName: String, showCenter: Boolean = false, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) {
        // The cache name is the display name with its separators removed. For CAMERA plus the
        // three READ_MEDIA permissions, name is 相机、文件管理存储, and the cache key becomes 相机文件管理存储.
        val name = getPermissionName(perms)
        requirePermission(perms, name.replace("、", ""), "为了确保您在使用时能够实现$functionName" + "功能，\"${Res.getString(R.string.app_name)}\"需要申请${name}权限", showCenter, onDenied, onGranted)
    }

    fun requirePermission(perms: Array<String>, permissionCacheName: String, content: String, showCenter: Boolean = false, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) {
        // If the foreground activity is missing or is not a FragmentActivity, the call returns
        // without invoking onDenied or onGranted.
        val activity = ActivityManager.currentActivity as? FragmentActivity ?: return
        // The branches are checked in a fixed order: a previously recorded refusal that is still
        // not granted wins first, then an existing grant, then the dialog choice. So a permission
        // granted later in system settings falls through to onGranted even while the key stays at
        // 1.
        if (!isGranted(perms) && permissionDenyList[permissionCacheName] == 1) {
            onDenied?.invoke()
            //已拒绝过，提示去系统设置开启
            val permissionList = XXPermissions.getDenied(activity, perms)
            val denied = XXPermissions.getDenied(activity, perms)
            val text = "请在手机系统权限开启<b>${getPermissionName(denied)}</b>权限"
            showTips(activity, permissionList, text)
        } else if (isGranted(perms)) onGranted()
        else if (showCenter) showPermissionTipsDialog(activity, perms, permissionCacheName, content, onDenied, onGranted)
        else showPermissionRequestDialog(activity, perms, permissionCacheName, content, onDenied, onGranted)
    }

    /** 通知栏服务权限 */
    fun requireNotificationService(callback: (() -> Unit)? = null) {
        callback?.invoke()
    }

    /** 通知权限 */
    fun requireNotificationPermission(activity: FragmentActivity) {
        // The notification text is built from the app name resource and a fixed sentence. It is
        // shown only while showNotificationPermissionDialog is true.
        val content = getString(R.string.app_name) + "向您申请通知权限，以便您能及时收到应用相关信息提醒，包括消息推送、桌面图标角标、声音和震动提醒等，您可在系统“设置”中修改授权状态。"
        val perms = arrayOf("android.permission.NOTIFICATION_SERVICE")
        if (!isGranted(perms) && showNotificationPermissionDialog) {
            // The flag is cleared before the dialog is shown, so this prompt appears at most once
            // while the flag stays false.
            showNotificationPermissionDialog = false
            // A refusal here writes 0 after requestPermission has already written 1 for the same
            // key, so the notification key ends at 0.
            showPermissionTipsDialog(activity, perms, "通知栏权限", content, { setPermissionDenyList("通知栏权限", 0) }) {}
        }
    }

    /** 拍摄权限 */
    fun requireCameraPermission(functionName: String = "拍摄", showCenter: Boolean = false, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) = requirePermission(arrayOf(Manifest.permission.CAMERA), functionName, showCenter, onDenied, onGranted)

    /** 相机和存储权限 */
    fun requireCameraStorePermission(functionName: String = "相机和存储", showCenter: Boolean = false, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) = requirePermission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO), functionName, showCenter, onDenied, onGranted)

    /** 音频(麦克风)权限 */
    fun requireAudioPermission(functionName: String = "音频(麦克风)", showCenter: Boolean = false, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) = requirePermission(arrayOf(Manifest.permission.RECORD_AUDIO), functionName, showCenter, onDenied, onGranted)

    /** 存储权限 */
    fun requireStorePermission(functionName: String = "存储", showCenter: Boolean = false, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) = requirePermission(arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO), functionName, showCenter, onDenied, onGranted)

    /** 所有文件管理 */
    fun requireManageStoragePermission(functionName: String = "所有文件管理", showCenter: Boolean = true, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) = requirePermission(arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE), functionName, showCenter, onDenied, onGranted)

    /** 发送短信权限 */
    fun requireSmsPermission(functionName: String = "发送短信", showCenter: Boolean = false, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) = requirePermission(arrayOf(Manifest.permission.SEND_SMS), functionName, showCenter, onDenied, onGranted)

    /** 权限获取提示 */
    fun showTips(activity: FragmentActivity, permissionList: List<String>, content: String = "请在手机系统权限开启对应权限") {
        // 教程地址，为空时不显示教程入口
        val tutorialUrl = if (permissionList.contains(Manifest.permission.RECORD_AUDIO)) "" else ""
        if (tutorialUrl.isNotBlank()) {
            CommonTipsDialog().setTitle("权限获取")
                .setContent(content)
                .setLeftText("教程")
                .setShowCloseBtn(true)
                .setLeftCallback { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(tutorialUrl))) }
                .setRightText("设置")
                .setRightCallback { activity.openSetting() }
                .show(activity)
        } else {
            // Any text naming the grouped storage label is replaced with a fixed sentence about
            // audio and photo/video access.
            val tips = if (content.contains("文件管理存储")) "请在手机系统权限开启<b>音乐音频及相册视频</b>权限" else content
            CommonTipsDialog().setTitle("权限获取")
                .setContent(tips)
                .setRightText("设置")
                .setRightCallback {
                    // The all-files permission has no normal runtime grant, so its hint opens the
                    // dedicated access page instead of the generic app settings.
                    if (permissionList.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) requestManageExternalStoragePermission(activity)
                    else activity.openSetting()
                }
                .show(activity)
        }
    }

    /** 显示弹窗 */
    private fun showPermissionRequestDialog(activity: FragmentActivity, perms: Array<String>, permissionCacheName: String, content: String, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) {
        // The dialog's showDialog hook receives the dialog itself, which requestPermission
        // dismisses once the system result arrives.
        PermissionRequestDialog().setTitle(permissionCacheName)
            .setContent(content)
            .apply { showDialog = { dialog -> requestPermission(activity, dialog, perms, permissionCacheName, onDenied, onGranted) } }
            .show(activity)
    }

    /** 显示提示弹窗 */
    private fun showPermissionTipsDialog(activity: FragmentActivity, perms: Array<String>, permissionCacheName: String, content: String, onDenied: (() -> Unit)? = null, onGranted: () -> Unit) {
        // Unlike the request dialog, this path passes null, so requestPermission has no dialog to
        // dismiss.
        PermissionTipsDialog().setContent(content)
            .setCallback { requestPermission(activity, null, perms, permissionCacheName, onDenied, onGranted) }
            .show(activity)
    }

    private fun getPermissionName(perms: List<String>): String = getPermissionName(perms.toTypedArray())

    /**
     * The names are joined with 、 in the order of the input array. Permissions not listed map to
     * nothing, so an array of only such permissions yields an empty string.
     */
    private fun getPermissionName(perms: Array<String>): String {
        val builder = StringBuilder()
        perms.forEach {
            when (it) {
                Manifest.permission.READ_CALL_LOG -> builder.append("读取通话记录、")
                Manifest.permission.READ_PHONE_STATE -> builder.append("读取电话状态、")
                // All SMS-related permissions share one label, and the contains check keeps it
                // from repeating: READ_SMS plus SEND_SMS gives 短信 once.
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS -> if (!builder.contains("短信、")) builder.append("短信、")
                Manifest.permission.WRITE_SETTINGS -> builder.append("系统设置权限、")
                Manifest.permission.POST_NOTIFICATIONS -> builder.append("发送通知权限、")
                Manifest.permission.SYSTEM_ALERT_WINDOW -> builder.append("悬浮窗、")
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> builder.append("通知、")
                "com.android.permission.GET_INSTALLED_APPS" -> builder.append("读取应用列表权限、")
                "android.permission.NOTIFICATION_SERVICE" -> builder.append("通知栏权限、")
                Manifest.permission.READ_CONTACTS -> builder.append("读取联系人、")
                Manifest.permission.READ_PHONE_NUMBERS -> builder.append("读取手机号码、")
                Manifest.permission.CAMERA -> builder.append("相机、")
                Manifest.permission.RECORD_AUDIO -> builder.append("音频(麦克风)、")
                Manifest.permission.MANAGE_EXTERNAL_STORAGE -> builder.append("所有文件管理、")
                // The three READ_MEDIA permissions collapse into one storage label, matching the
                // arrays used by the store and camera-store wrappers.
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES -> if (!builder.contains("文件管理存储、")) builder.append("文件管理存储、")
                else -> {}
            }
        }
        // 去掉末尾的分隔符
        return (if (builder.isNotEmpty()) builder.deleteCharAt(builder.length - 1) else builder).toString()
    }

    fun setPermissionDenyList(key: String, value: Int) {
        // Assigning the map back, rather than only calling put, also sends the updated map through
        // the property's setter.
        permissionDenyList = permissionDenyList.apply { put(key, value) }
    }

    /**
     * Checks against the application context, so the result does not depend on which activity is
     * in front.
     */
    private fun isGranted(permissionList: Array<String>) = XXPermissions.isGranted(Utils.app, permissionList)

    /** 请求管理外部存储的权限 */
    fun requestManageExternalStoragePermission(activity: FragmentActivity) {
        // The per-app all-files access screen exists from Android 11 (API 30). The package URI
        // targets this app's entry, and older versions fall back to the general settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        } else activity.openSetting()
    }
}
