/*
 * Wraps the PictureSelector library so callers can read device media or open gallery and camera
 * pickers and receive the results through callbacks. A shared style object is built once in the
 * object's init block: grey back icons and a single text color across the title, selection and
 * bottom bars. Each public method first asks PermissionManager for storage or camera permission.
 * Only in the granted callback does it create a selector on an activity, and a null activity
 * silently skips the work. Cancellation is ignored in every picker, so the caller's callback fires
 * only on a result.
 */
package com.solvenia.ct.manager

import android.app.Activity
import com.common.frame.base.getBitmapFromUrl
import com.common.frame.extension.getColor
import com.common.frame.lifecycle.ActivityManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.solvenia.ct.R

object PictureManager {
    /**
     * Created when the object is first accessed, and fully configured by init before any member
     * can be read, so readers always see the finished title, selection and bottom-bar styles.
     */
    val pictureSelectorStyle: PictureSelectorStyle = PictureSelectorStyle()

    init {
        // One color resource is read once during init and reused for every text color below, so
        // selection labels and bottom-bar labels always match.
        val textColor = getColor(R.color.common_obviousness)

        var titleBarStyle = TitleBarStyle()
        titleBarStyle.titleLeftBackResource = R.mipmap.common_ic_return_gray
        titleBarStyle.previewTitleLeftBackResource = R.mipmap.common_ic_return_gray
        pictureSelectorStyle.titleBarStyle = titleBarStyle

        val selectMainStyle = SelectMainStyle()
        selectMainStyle.selectNormalTextColor = textColor
        selectMainStyle.selectTextColor = textColor
        selectMainStyle.previewSelectTextColor = textColor
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = true
        pictureSelectorStyle.selectMainStyle = selectMainStyle

        val bottomBarStyle = BottomNavBarStyle()
        bottomBarStyle.bottomPreviewNormalTextColor = textColor
        bottomBarStyle.bottomPreviewSelectTextColor = textColor
        bottomBarStyle.bottomEditorTextColor = textColor
        bottomBarStyle.bottomOriginalTextColor = textColor
        pictureSelectorStyle.bottomBarStyle = bottomBarStyle
    }

    /**
     * 获取手机相册数据
     */
    fun obtainAlbumData(
        functionName: String = "查看专辑列表",
        selectMimeType: Int = SelectMimeType.ofAll(),
        activity: Activity? = ActivityManager.currentActivity,
        callback: ((MutableList<LocalMediaFolder>) -> Unit)? = null
    ) {
        // The default activity argument is evaluated when the method is called, not when
        // permission is granted, so the activity captured before any permission prompt is the one
        // used afterwards.
        PermissionManager.requireStorePermission(functionName, onGranted = {
            activity?.let {
                // Folders are filtered by selectMimeType (all media by default), and the list is
                // passed to the callback unchanged, even when it is empty.
                PictureSelector.create(it).dataSource(selectMimeType)
                    .obtainAlbumData { albums ->
                        callback?.invoke(albums)
                    }
            }
        })
    }

    /**
     * 获取手机相册数据
     */
    fun obtainMediaData(
        functionName: String = "查看相册列表",
        selectMimeType: Int = SelectMimeType.ofAll(),
        activity: Activity? = ActivityManager.currentActivity,
        callback: ((MutableList<LocalMedia>) -> Unit)? = null
    ) {
        PermissionManager.requireStorePermission(functionName, onGranted = {
            activity?.let {
                // Paging is turned off so the media of the chosen type arrives in one list rather
                // than in pages.
                PictureSelector.create(it).dataSource(selectMimeType).isPageStrategy(false)
                    .obtainMediaData { albums ->
                        callback?.invoke(albums)
                    }
            }
        })
    }

    /**
     * 打开相册查看图片
     */
    fun openAlbum(
        functionName: String = "查看相册",
        activity: Activity? = ActivityManager.currentActivity,
        callback: ((LocalMedia) -> Unit)? = null
    ) {
        // Single-image picker: the camera tile is hidden and the listing is limited to the three
        // MIME types given, so an image of another type, such as a GIF, is not offered.
        PermissionManager.requireStorePermission(functionName, onGranted = {
            activity?.let {
                PictureSelector.create(it)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngineImpl.instance)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDisplayCamera(false)
                    .setQueryOnlyMimeType("image/jpeg", "image/png", "image/jpg")
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // With single selection at most one item comes back, and an empty result
                        // leaves the callback uncalled.
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                callback?.invoke(result[0])
                            }
                        }

                        // Left empty, so a cancelled pick gives the caller no signal at all.
                        override fun onCancel() {

                        }
                    })
            }
        })
    }

    /**
     * 打开相机拍照
     */
    fun openCamera(
        functionName: String = "拍摄",
        activity: Activity? = ActivityManager.currentActivity,
        callback: ((LocalMedia) -> Unit)? = null
    ) {
        // Needs camera permission rather than storage permission, unlike the gallery methods.
        PermissionManager.requireCameraPermission(functionName, onGranted = {
            activity?.let { activity ->
                PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).forResult(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()) {
                            // The captured file is decoded from realPath to fill in the width and
                            // height before the item is handed on. The callback therefore runs
                            // only inside getBitmapFromUrl's completion, not directly in onResult.
                            getBitmapFromUrl(activity, result[0].realPath) {
                                result[0].width = it.width
                                result[0].height = it.height
                                callback?.invoke(result[0])
                            }
                        }
                    }

                    override fun onCancel() {
                    }

                })
            }
        })
    }

    /**
     * 打开相册查看图片
     */
    fun openMultipleAlbum(
        functionName: String = "查看相册",
        activity: Activity? = ActivityManager.currentActivity,
        num:Int = 9,
        callback: ((ArrayList<LocalMedia>?) -> Unit)? = null
    ) {
        // Multi-image variant of openAlbum with the same MIME filter and hidden camera tile.
        PermissionManager.requireStorePermission(functionName, onGranted = {
            activity?.let {
                PictureSelector.create(it)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngineImpl.instance)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isDisplayCamera(false)
                    .setQueryOnlyMimeType("image/jpeg", "image/png", "image/jpg")
                    .setMaxSelectNum(num)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Unlike openAlbum, the whole list is passed on without an emptiness
                            // check.
                            callback?.invoke(result)
                        }

                        override fun onCancel() {

                        }
                    })
            }
        })
    }

    /**
     * 打開摄像机录像
     */
    fun openVideo(
        functionName: String = "录像",
        callback: ((LocalMedia) -> Unit)? = null
    ) {
        // There is no activity parameter. The current activity is looked up inside onGranted, so
        // whichever activity is in front after the permission prompt is used.
        PermissionManager.requireCameraPermission(functionName, onGranted = {
            val activity = ActivityManager.currentActivity
            activity?.let {
                PictureSelector.create(it).openCamera(SelectMimeType.ofVideo()).forResult(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()) {
                            callback?.invoke(result[0])
                        }
                    }

                    override fun onCancel() {
                    }

                })
            }
        })
    }

    /**
     * 选择视频
     */
    fun selectVideo(
        functionName: String = "选择视频",
        activity: Activity? = ActivityManager.currentActivity,
        num: Int = 9,
        callback: ((ArrayList<LocalMedia>?) -> Unit)? = null
    ) {
        // Video gallery in multiple-selection mode, limited to num items, with no MIME-type filter
        // and the library's default camera-tile setting.
        PermissionManager.requireStorePermission(functionName, onGranted = {
            activity?.let { activity ->
                PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo()).setSelectionMode(SelectModeConfig.MULTIPLE).setImageEngine(ImageEngineImpl.instance).setMaxSelectNum(num).forResult(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // An empty selection skips the callback here, whereas openMultipleAlbum
                        // forwards it.
                        if (result.isNotEmpty()) {
                            callback?.invoke(result)
                        }
                    }

                    override fun onCancel() {
                    }

                })
            }
        })
    }


}
