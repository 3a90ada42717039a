/*
 * Path and file helpers built on java.io.File, plus saving a loaded image to the public Pictures
 * folder. The name helpers split a path at its last separator, and getUniqueFileName and
 * getMIMEType build on getFileSuffix. createOrExistsFile is the shared step that makes folders
 * before writing, used by copyFile and saveBitmap. saveImgToLocal loads through Glide and then
 * hands the bitmap to saveBitmap, which writes through MediaStore on Android 10 and later and to a
 * file path before that.
 */
package com.common.frame.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

/**
 * File and folder helpers on paths. Nothing here throws for a missing file: the Boolean results
 * tell whether the step worked.
 */
object FileUtil {

    fun createOrExistsDir(path: String): Boolean {
        val dir = File(path)
        // A path that exists as a file gives false; mkdirs also makes any missing parents.
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    fun createOrExistsFile(path: String): Boolean = createOrExistsFile(File(path))

    /**
     * Creates the file, and its folders, unless it exists.
     */
    fun createOrExistsFile(file: File): Boolean {
        if (file.exists()) return file.isFile
        val parent = file.parentFile
        // parentFile is null for a bare name with no folder, and then there is nothing to make.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    fun copyFile(src: String, dest: String): Boolean {
        val source = File(src)
        if (!source.isFile) return false
        val target = File(dest)
        // A source that is a folder or is missing has already failed; creating the target first
        // makes its folders, and FileOutputStream then overwrites any old content.
        if (!createOrExistsFile(target)) return false
        return try {
            FileInputStream(source).use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    fun deleteFile(path: String): Boolean = deleteFile(File(path))

    /**
     * True when the file is gone afterwards, also when it never existed.
     */
    fun deleteFile(file: File): Boolean = !file.exists() || (file.isFile && file.delete())

    /**
     * Deletes the folder with everything in it.
     */
    fun deleteDir(dir: String): Boolean {
        val file = File(dir)
        // deleteRecursively also removes a plain file at the path, and it returns false when any
        // entry remains.
        return !file.exists() || file.deleteRecursively()
    }

    /**
     * Deletes everything inside the folder and keeps the folder.
     */
    fun deleteFilesInDir(dir: String): Boolean {
        // listFiles is null when the path is not a readable folder, and that case counts as done.
        val files = File(dir).listFiles() ?: return true
        // all stops at the first entry that cannot be deleted, so later entries are not attempted.
        return files.all { it.deleteRecursively() }
    }

    fun listFilesInDir(dir: File): List<File>? = dir.listFiles()?.toList()

    /**
     * The folder part of [path] with its trailing separator, e.g. "/a/b/c.mp3" gives "/a/b/".
     */
    fun getDirName(path: String): String {
        val index = path.lastIndexOf(File.separatorChar)
        return if (index < 0) "" else path.substring(0, index + 1)
    }

    /**
     * The file name without folder and extension, e.g. "/a/b/song.mp3" gives "song".
     */
    fun getFileNameNoExtension(path: String): String {
        // lastIndexOf gives -1 when there is no separator, so adding 1 keeps the whole path.
        val name = path.substring(path.lastIndexOf(File.separatorChar) + 1)
        val dot = name.lastIndexOf('.')
        // A leading dot counts too: ".nomedia" gives "".
        return if (dot < 0) name else name.substring(0, dot)
    }

    /**
     * The extension with its dot, e.g. "/a/b/song.mp3" gives ".mp3"; "" when there is none.
     */
    fun getFileSuffix(path: String): String {
        val name = path.substring(path.lastIndexOf(File.separatorChar) + 1)
        val dot = name.lastIndexOf('.')
        // Only the last dot counts: "a.tar.gz" gives ".gz"; dots in folder names are ignored
        // because only the name is searched.
        return if (dot < 0) "" else name.substring(dot)
    }

    /**
     * [fileName] when no file of that name is in [dir], else the first free "name(n).ext",
     * counting n from 1. Only the name is returned, not the folder.
     */
    fun getUniqueFileName(dir: String, fileName: String): String {
        if (!File(dir, fileName).exists()) return fileName
        val suffix = getFileSuffix(fileName)
        val base = fileName.substring(0, fileName.length - suffix.length)
        var n = 1
        // With "a.txt" and "a(1).txt" taken, n stops at 2 and "a(2).txt" is returned.
        while (File(dir, "$base($n)$suffix").exists()) n++
        return "$base($n)$suffix"
    }

    /**
     * Renames the file at [path] to [newName] in the same folder.
     */
    fun rename(path: String, newName: String): Boolean {
        val file = File(path)
        if (!file.exists() || newName.isEmpty()) return false
        // The same name counts as done without touching the file.
        if (newName == file.name) return true
        val target = File(file.parentFile, newName)
        // An existing target is never overwritten.
        return !target.exists() && file.renameTo(target)
    }

    /**
     * A path to a file on this device rather than a link.
     */
    fun isLocalFile(path: String): Boolean = File(path).exists()

    /**
     * The MIME type from the file's extension, or all types when the extension is unknown.
     */
    fun getMIMEType(file: File): String {
        // Lowercased, so "PHOTO.JPG" looks up "jpg".
        val extension = getFileSuffix(file.name).removePrefix(".").lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    /**
     * A byte count in B, KB, MB or GB, e.g. 1536 gives "1.50KB".
     */
    fun unitConversion(size: Long): String {
        val kb = 1024.0
        return when {
            size < kb -> "${size}B"
            // Locale.US keeps "." as the decimal mark; 1048576 is the first size shown as
            // "1.00MB".
            size < kb * kb -> String.format(Locale.US, "%.2fKB", size / kb)
            size < kb * kb * kb -> String.format(Locale.US, "%.2fMB", size / kb / kb)
            else -> String.format(Locale.US, "%.2fGB", size / kb / kb / kb)
        }
    }

    /**
     * Loads the image at [url] (a link or a local path) and saves it as a JPEG in the device's
     * Pictures; [callback] gets whether it was saved and where, on the main thread.
     */
    fun saveImgToLocal(url: String, callback: (success: Boolean, path: String?) -> Unit) {
        // The app context ties the load to no screen; Glide calls the target on the main thread,
        // so saveBitmap and callback run there.
        Glide.with(Utils.app).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val path = saveBitmap(resource, "${System.currentTimeMillis()}.jpg")
                callback(path != null, path)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(false, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private fun saveBitmap(bitmap: Bitmap, name: String): String? = try {
        // From Android 10 on, the image goes through MediaStore into Pictures and the result is a
        // content uri string; before that, it is written to the public Pictures folder and the
        // result is a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = Utils.app.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let { resolver.openOutputStream(it)?.use { out -> compress(bitmap, out) } }
            uri?.toString()
        } else {
            @Suppress("DEPRECATION")
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
            if (createOrExistsFile(file)) {
                FileOutputStream(file).use { compress(bitmap, it) }
                file.absolutePath
            } else {
                null
            }
        }
    } catch (e: Exception) {
        // Any exception on either path ends in null, which the caller reports as a failed save.
        e.printStackTrace()
        null
    }

    private fun compress(bitmap: Bitmap, out: OutputStream) {
        // Quality 100 is the highest JPEG setting; JPEG has no alpha, so transparent areas are not
        // kept.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
    }
}
