/*
 * Downloads the media at the SearchBean's URL with OkHttp and writes it to a file. If the response
 * subtype is mp3, the file goes to the audio directory and its path goes straight to listener. Any
 * other subtype is saved to the crop directory and converted by an FFmpeg command into a 320k mp3
 * in the audio directory. The progress bar uses the full range for an mp3 download; otherwise the
 * download fills the first half and the conversion the second. Dismissing, or the cancel button,
 * calls cancel(), which disposes the conversion, cancels the call, closes the streams and empties
 * the crop directory.
 */
package com.solvenia.ct.widget

import android.content.DialogInterface
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.debugLog
import com.common.frame.extension.dpToPx
import com.common.frame.extension.errorLog
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.tryCatch
import com.common.frame.utils.CloseUtil
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.bean.SearchBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.databinding.DialogDownloadBinding
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.Proxy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadDialog() : BaseDialogFragment<DialogDownloadBinding>() {
    var listener: ((String) -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    /**
     * Read lazily from the arguments, so a recreated dialog still finds it; if it is absent or not
     * a SearchBean, initView starts nothing.
     */
    private val data by lazy {
        arguments?.get("data") as? SearchBean
    }
    private val client by lazy {
        // Connects directly, bypassing any system proxy.
        OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build()
    }
    /**
     * The call and both streams are kept in fields so cancel() can abort the download and close
     * them while the callback is still reading.
     */
    private var call: Call? = null
    private var inputStream: InputStream? = null
    private var fos: FileOutputStream? = null

    /**
     * Holds the current output path: first the downloaded file, then the conversion target once
     * conversion starts; the cancel button deletes whatever it names.
     */
    private var mp3Path = ""
    private var mp3RxFFmpegSubscriber: Mp3RxFFmpegSubscriber? = null

    /**
     * Stores the bean under the "data" key that the lazy data property reads back.
     */
    constructor(data: SearchBean) : this() {
        dialogArgument.putParcelable("data", data)
    }

    override fun initView() {
        data?.let {
            call = client.newCall(Request.Builder().get().url(it.videoUrl).build())
            call?.enqueue(object : Callback {
                // A canceled OkHttp call also ends here, so cancel() leads to this toast and
                // dismiss.
                override fun onFailure(call: Call, e: IOException) {
                    Toaster.show("下载失败")
                    dismissAllowingStateLoss()
                }

                override fun onResponse(call: Call, response: Response) {
                    response.body?.run {
                        val length = contentLength()
                        val type = contentType()
                        // Takes the suffix from the MIME subtype, so "video/mp4" gives "mp4" and
                        // forces conversion; with no content type it defaults to "mp3".
                        val suffix = toFileName(type?.subtype ?: "mp3")
                        // 输出格式为mp3不需要ffmpeg进行转换
                        val isMp3 = suffix == "mp3"
                        // Non-mp3 downloads go to the crop directory because cancel() empties it,
                        // removing the intermediate file.
                        val path = if (isMp3) Constant.parentAudioPath else Constant.parentCropPath
                        var name = it.songName
                        if (name.isNullOrBlank()) {
                            name = "提取音频-${System.currentTimeMillis()}"
                        }
                        // Path separators are replaced and a unique name is chosen, so an existing
                        // file is never overwritten.
                        name = FileUtil.getUniqueFileName(path, "${toFileName(name)}.$suffix")
                        val file = File(path, name)
                        FileUtil.createOrExistsFile(file)
                        mp3Path = file.absolutePath
                        inputStream = byteStream()
                        inputStream?.run {
                            fos = FileOutputStream(file)
                            val buffer = ByteArray(1024)
                            var count: Int
                            var sum = 0
                            while ((read(buffer).also { count = it }) != -1) {
                                sum += count
                                // For example, 512 of 2048 bytes gives 25, and a download that
                                // needs conversion shows 12.
                                val percent = (100 * (sum.toFloat() / length)).toInt()
                                binding.progressBar.setProgress(if (isMp3) percent else percent / 2)
                                fos?.write(buffer, 0, count)
                                debugLog("下载中", "DownloadDialog")
                            }
                            // Only after the whole stream has been copied is the result delivered
                            // or conversion started.
                            if (isMp3) {
                                listener?.invoke(file.absolutePath)
                                dismissAllowingStateLoss()
                            } else {
                                runFFmpegRxJavaMp3(file.absolutePath)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Every dismiss path, including success, runs cleanup.
     */
    override fun onDismiss(dialog: DialogInterface) {
        cancel()
        super.onDismiss(dialog)
    }

    private fun cancel() {
        tryCatch {
            dispose()
            call?.cancel()
            call = null
            CloseUtil.closeIO(fos, inputStream)
            // This also removes the source file of a finished conversion, whose output sits in the
            // audio directory.
            FileUtil.deleteFilesInDir(Constant.parentCropPath)
        }
    }

    /**
     * Back and outside touches do not close it, so the cancel button or a callback must end it.
     */
    override fun cancelable(): Boolean {
        return false
    }

    /**
     * Turns "a/b\c" into "a_b_c", so a name cannot point into a subdirectory.
     */
    private fun toFileName(name: String): String {
        return name.replace('/', '_').replace('\\', '_')
    }

    /**
     * 使用RxJava线程执行FFMpeg命令，将音频转换为mp3
     * @param inputPath 需要转换的文件路径
     */
    private fun runFFmpegRxJavaMp3(inputPath: String) {
        val fileName = FileUtil.getFileNameNoExtension(inputPath)
        // Spaces are removed, so "My Song.m4a" becomes "MySong.mp3", renamed further if that name
        // is taken.
        val name = FileUtil.getUniqueFileName(Constant.parentAudioPath, "${fileName.replace(" ", "")}.mp3")
        mp3Path = "${Constant.parentAudioPath}${name}"
        FileUtil.createOrExistsFile(mp3Path)
        // "-y" lets FFmpeg overwrite the empty file created just before.
        val commands = arrayOf("ffmpeg", "-y", "-i", inputPath, "-ab", "320k", mp3Path)
        // Kept in a field so dispose() can stop the conversion.
        mp3RxFFmpegSubscriber = Mp3RxFFmpegSubscriber(this, mp3Path)
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
            .subscribe(mp3RxFFmpegSubscriber)
    }

    /**
     * 取消转换器
     */
    private fun dispose() {
        // Clearing the field makes a second dispose() do nothing.
        mp3RxFFmpegSubscriber?.let {
            it.dispose()
            mp3RxFFmpegSubscriber = null
        }
    }

    override fun getLayoutId() = R.layout.dialog_download

    override fun initListener() {
        // Besides cleanup, this deletes the partial download or conversion output that mp3Path
        // names, then tells cancelListener.
        binding.tvCancel.setSingleClick {
            cancel()
            FileUtil.deleteFile(mp3Path)
            dismissAllowingStateLoss()
            cancelListener?.invoke()
        }
    }

    override fun getMargin() = 60.dpToPx()

    /**
     * 使用rxJava在子线程执行ffmpeg命令，因为是异步执行的，所以进度显示需要异步更新ui
     * @property mWeakReference WeakReference<DownloadDialog>
     */
    class Mp3RxFFmpegSubscriber(dialog: DownloadDialog, private var outputPath: String) : RxFFmpegSubscriber() {
        // A weak reference keeps the running conversion from holding a closed dialog; once it has
        // been collected, the callbacks do nothing.
        private val mWeakReference: WeakReference<DownloadDialog> = WeakReference(dialog)
        // The partial mp3 is deleted before closing.
        override fun onError(message: String) {
            mWeakReference.get()?.apply {
                Toaster.show("提取失败")
                FileUtil.deleteFile(outputPath)
                dismissAllowingStateLoss()
            }
        }

        override fun onCancel() {
            mWeakReference.get()?.apply {
                Toaster.show("提取失败")
                FileUtil.deleteFile(outputPath)
                dismissAllowingStateLoss()
            }
        }

        // Disposes the subscription before handing the finished mp3 path to listener.
        override fun onFinish() {
            mWeakReference.get()?.apply {
                dispose()
                listener?.invoke(outputPath)
                dismissAllowingStateLoss()
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            errorLog("progress：$progress，progressTime：$progressTime", "DownloadDialog onProgress")
            mWeakReference.get()?.apply {
                // Maps conversion progress 1..100 onto 50..100; for example, 40 shows as 70.
                if (progress > 0) {
                    // 转换进度占进度条的后半段
                    binding.progressBar.setProgress(progress / 2 + 50)
                }
            }
        }
    }
}
