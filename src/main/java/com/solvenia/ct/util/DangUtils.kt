/*
 * Copies an audio file into shared storage and makes it the device's default ringtone or alarm.
 * setMYRingtone chooses a path by SDK level. Below Q it copies the file into the public DCIM
 * directory, and sets the default only once the media scanner returns a Uri. From Q it inserts a
 * MediaStore audio row, writes the bytes through the ContentResolver and sets the default
 * directly. On Q and later the saved path is kept in ringtonePath or alarmPath, so the next call
 * of the same type can first delete the previous folder. Any type other than
 * RingtoneManager.TYPE_RINGTONE is handled as an alarm.
 */
package com.solvenia.ct.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import java.nio.file.Files
import com.common.frame.extension.debugLog
import com.common.frame.extension.getString
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.solvenia.ct.constant.alarmPath
import com.solvenia.ct.constant.ringtonePath
import com.solvenia.ct.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object DangUtils {

    /**
     * 设置特别铃声
     *
     * @param context 上下文
     * @param filePath 文件路径
     * @param type RingtoneManager.TYPE_RINGTONE:来电铃声,其他:闹铃
     * @param name 铃声名称
     */
    fun setMYRingtone(context: Context, filePath: String?, type: Int, name: String): Boolean {
        // A null or empty path returns false at once, with no file work and no toast.
        if (filePath != null && filePath != "") {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                setRingtoneBeforeQ(context, filePath, type, name)
            } else {
                setRingtoneAfterQ(context, filePath, type, name)
            }
        }
        return false
    }

    /**
     * Android Q 以下设置铃声
     * @param context Context 上下文
     * @param filePath String 需要保存的文件
     * @param type Int RingtoneManager.TYPE_RINGTONE:来电铃声,其他:闹铃
     * @param name String 铃声名称
     * @return Boolean true:成功
     */
    private fun setRingtoneBeforeQ(
        context: Context, filePath: String, type: Int, name: String
    ): Boolean {
        val externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        )
        val oldAudioFile = File(filePath)
        // The target name is fixed per app and type: app name, then "来电铃声" or "闹钟铃声", then
        // the source suffix. Each call overwrites the previous copy of its type. Deleting before
        // creating makes the copy start from an empty file.
        val audioFile = File(
            externalStoragePublicDirectory, "${getString(R.string.app_name)}${if (type == RingtoneManager.TYPE_RINGTONE) "来电铃声" else "闹钟铃声"}${FileUtil.getFileSuffix(filePath)}"
        )
        FileUtil.deleteFile(audioFile)
        FileUtil.createOrExistsFile(audioFile)
        var fis: FileInputStream? = null
        var os: BufferedOutputStream? = null
        try {
            fis = FileInputStream(oldAudioFile)
            os = BufferedOutputStream(FileOutputStream(audioFile))
            var len: Int
            val data = ByteArray(1024)
            // The file is copied in 1024-byte chunks. read returns -1 at end of file, which ends
            // the loop; for example, a 2500-byte file takes three writes: 1024, 1024 and 452
            // bytes.
            while (fis.read(data).also { len = it } > 0) {
                os.write(data, 0, len)
            }
            //安装到媒体库,扫描完成后设置铃声
            MediaScannerConnection.scanFile(
                context, arrayOf(audioFile.absolutePath), null
            ) { _, uri ->
                if (type == RingtoneManager.TYPE_RINGTONE) {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context, RingtoneManager.TYPE_RINGTONE, uri
                    )
                    Toast.makeText(context, "已将" + name + "设置为来电铃声", Toast.LENGTH_SHORT).show()
                } else {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context, RingtoneManager.TYPE_ALARM, uri
                    )
                    Toast.makeText(context, "已将" + name + "设置为闹铃", Toast.LENGTH_SHORT).show()
                }
            }
            // true is returned as soon as the scan has been requested. Setting the default and the
            // success toast happen later, in the scan callback, so this value does not tell the
            // caller whether the default was actually set.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // Only the wording of the failure toast depends on type. The method then falls through
            // to return false.
            if (type == RingtoneManager.TYPE_RINGTONE) {
                Toast.makeText(context, "铃声设置失败", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "闹铃设置失败", Toast.LENGTH_SHORT).show()
            }
        } finally {
            // The ?. calls skip a stream that was never opened, for example when the source file
            // cannot be read.
            try {
                fis?.close()
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Android Q 及以上设置铃声
     * @param context Context 上下文
     * @param filePath String 需要保存的文件路径
     * @param type Int RingtoneManager.TYPE_RINGTONE:来电铃声,其他:闹铃
     * @param name String 铃声名称
     * @return Boolean true:成功
     */
    private fun setRingtoneAfterQ(
        context: Context, filePath: String, type: Int, name: String
    ): Boolean {
        var isSuccess = false
        try {
            val resolver = context.contentResolver

            // oldPath is whatever the last call of this type on Q or later stored. Its directory
            // is deleted before the new copy is inserted.
            val oldPath = if (type == RingtoneManager.TYPE_RINGTONE) {
                ringtonePath
            } else {
                alarmPath
            }
            val folderName = if (type == RingtoneManager.TYPE_RINGTONE) {
                "来电铃声"
            } else {
                "闹钟铃声"
            }
            //清除旧的铃声文件
            FileUtil.deleteDir(FileUtil.getDirName(oldPath))

            val sourceFile = File(filePath)
            val time = System.currentTimeMillis()
            val fileValues = getAudioContentValues(context, sourceFile, time, folderName)
            // insert can return null. copyFileAfterQ and the update below dereference the result
            // with !!, which throws into the catch, shows the failure toast and leaves isSuccess
            // false.
            val newUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, fileValues)
            //复制文件内容到新的Uri
            copyFileAfterQ(context, resolver, sourceFile, newUri)

            // The same ContentValues object is reused. Once cleared, it carries only IS_PENDING =
            // 0 for the update.
            fileValues.clear()
            fileValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(newUri!!, fileValues, null, null)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri))
            // The DATA column is read back to learn the absolute file path that MediaStore chose.
            // A null cursor or an empty result throws into the catch.
            val projection = arrayOf(MediaStore.Video.Media.DATA)
            val cursor = resolver.query(newUri, projection, null, null, null)
            cursor!!.moveToFirst()
            val savedPath = cursor.getString(cursor.getColumnIndex(projection[0]))
            cursor.close()
            debugLog(savedPath, "#####")

            // Saving savedPath into ringtonePath or alarmPath lets the next call of the same type
            // delete this file's folder. Unlike the path below Q, the default is set here directly
            // with newUri, and success is reported before the method returns.
            if (type == RingtoneManager.TYPE_RINGTONE) {
                ringtonePath = savedPath
                RingtoneManager.setActualDefaultRingtoneUri(
                    context, RingtoneManager.TYPE_RINGTONE, newUri
                )
                Toaster.show("已将" + name + "设置为来电铃声")
            } else {
                alarmPath = savedPath
                RingtoneManager.setActualDefaultRingtoneUri(
                    context, RingtoneManager.TYPE_ALARM, newUri
                )
                Toaster.show("已将${name}设置为闹铃")
            }
            // isSuccess becomes true only after every step above has run without throwing.
            isSuccess = true
        } catch (e: Exception) {
            e.printStackTrace()
            if (type == RingtoneManager.TYPE_RINGTONE) {
                Toaster.show("铃声设置失败")
            } else {
                Toaster.show("闹铃设置失败")
            }
        }
        return isSuccess
    }

    /**
     * 复制文件到新的Uri
     */
    private fun copyFileAfterQ(
        context: Context, contentResolver: ContentResolver, sourceFile: File, newUri: Uri?
    ) {
        // The only caller runs on Q and later, so the deciding test here is the app's
        // targetSdkVersion. With a target below Q, nothing is written to the inserted row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q) {
            // use closes the output stream after Files.copy, even when the copy throws. The
            // exception still reaches the caller's catch.
            contentResolver.openOutputStream(newUri!!)!!.use { Files.copy(sourceFile.toPath(), it) }
        }
    }

    /**
     * 构建写入媒体库的 ContentValues
     */
    private fun getAudioContentValues(
        context: Context,
        file: File,
        timeStamp: Long,
        folderName: String
    ): ContentValues {
        val values = ContentValues()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Q. Example: package com.solvenia.ct with type 1 gives
            // "Music/com.solvenia.ct/来电铃声".
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_MUSIC + File.separator + context.packageName + File.separator + folderName
            )
        }
        // The MIME type comes from FileUtil for this file; it is logged and then stored unchanged.
        val mimeType = FileUtil.getMIMEType(file)
        debugLog(mimeType, "#####")
        // TITLE and DISPLAY_NAME both take the source file name, for example "a.mp3". The folder
        // comes only from RELATIVE_PATH above.
        values.put(MediaStore.Video.Media.TITLE, file.name)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
        // DATE_TAKEN is in milliseconds; DATE_MODIFIED and DATE_ADDED are in seconds.
        values.put(MediaStore.Video.Media.DATE_TAKEN, timeStamp)
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timeStamp / 1000)
        values.put(MediaStore.Video.Media.DATE_ADDED, timeStamp / 1000)
        // File.length returns 0 when the file does not exist, so SIZE is 0 in that case.
        values.put(MediaStore.Video.Media.SIZE, file.length())
        return values
    }
}
