/*
 * Turns a video, local or remote, into an MP3 and reports the events to one registered
 * ExtractListener. extractAudio sends a local path straight to startExtractAudio; otherwise
 * downloadFile saves the video into Constant.parentCropPath under a timestamp name, reports
 * download progress, and then starts extraction on the saved file. startExtractAudio disposes any
 * running conversion, picks a new timestamped .mp3 path and runs an ffmpeg command through
 * RxFFmpeg. Mp3RxFFmpegSubscriber updates audioPath and isExtractFinish and forwards conversion
 * progress offset by 100, above the 0–100 download range. All state lives in object fields shared
 * by these calls.
 */
package com.solvenia.ct.manager

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.common.frame.extension.errorLog
import com.common.frame.extension.getSimpleName
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.CloseUtil
import com.common.frame.utils.FileUtil
import com.common.frame.widget.LoadingDialog
import com.hjq.toast.Toaster
import com.solvenia.ct.constant.Constant
import com.umeng.socialize.utils.DeviceConfigInternal
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Proxy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Description: ExtractManager
 */
object ExtractManager {
    /**
     * The subscriber of the running conversion, kept so disposeAudio can stop it before a new one
     * starts.
     */
    private var mp3RxFFmpegSubscriber: Mp3RxFFmpegSubscriber? = null
    var audioPath = ""
    var isExtractFinish = false//是否提取完成
    var isDownloadFinish = false//是否下载完成
    /**
     * The single listener that receives both download and conversion events.
     */
    private var listener: ExtractListener? = null
    /**
     * Keyed by the activity's simple name, so two instances of the same activity class share one
     * slot, and the later addListener replaces the earlier one.
     */
    private val listenerMap by lazy {
        mutableMapOf<String, ExtractListener>()
    }
    /**
     * A getter, so each read builds a new non-cancelable dialog for the current activity, or
     * returns null when there is none.
     */
    private val loadLoadingDialog: LoadingDialog?
        get() = ActivityManager.currentActivity?.let {
            LoadingDialog(it).apply {
                setCancelable(false)
            }
        }
    private var call: Call? = null
    private var inputStream: InputStream? = null

    fun downloadFile(
        path: String,
        saveDir: String,
        fileName: String
    ) {
        // Cleared up front so a caller polling isDownloadFinish sees false while this request is
        // in flight.
        isDownloadFinish = false
        // One download at a time: a new one cancels the previous call.
        call?.cancel()
        // A new proxy-less client is built for every request rather than shared.
        call =
            OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build()
                .newCall(Request.Builder().get().url(path).build())
        call?.let { call ->
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A call cancelled by a newer download is not that download's error.
                    if (!call.isCanceled()) listener?.onError(e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    // An error status (404, 500) is a failure, not a video.
                    if (!response.isSuccessful) {
                        response.close()
                        onFailure(call, IOException("HTTP ${response.code}"))
                        return
                    }
                    response.body?.let { body ->
                        val contentLength = body.contentLength()
                        val subtype = body.contentType()?.subtype ?: "mp4"
                        val filePath = "$fileName.$subtype"
                        errorLog(filePath, "ExtractManager downloadFile")
                        val file = File(saveDir, filePath)
                        FileUtil.createOrExistsFile(file)
                        inputStream = body.byteStream()
                        inputStream?.let { stream ->
                            // Each download writes through its own stream; a failed read is reported
                            // as an error, and both streams are closed either way.
                            val fos = FileOutputStream(file)
                            stream.runCatching {
                                val buffer = ByteArray(1024)
                                var len: Int
                                var total = 0
                                var progress: Int
                                while (read(buffer).also { len = it } != -1) {
                                    total += len
                                    // Percent of contentLength: 300 KB of 1200 KB gives 25. It is
                                    // reported on every 1 KB read, even when unchanged, with 0 as
                                    // progressTime.
                                    progress = ((total.toFloat() / contentLength
                                        .toFloat()) * 100).toInt()
                                    listener?.onProgress(progress, 0)
                                    fos.write(buffer, 0, len)
                                }
                                isDownloadFinish = true
                                // Extraction starts on this OkHttp worker thread only after the
                                // whole body has been copied; closeIO runs once startExtractAudio
                                // returns.
                                startExtractAudio(file.absolutePath)
                            }.onFailure { if (!call.isCanceled()) listener?.onError(it.message) }
                            CloseUtil.closeIO(fos, stream)
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns true only when the has-audio metadata equals "yes". It shows a toast when the audio
     * is missing or an IllegalArgumentException is caught, and releases the retriever in every
     * case.
     */
    fun hasAudio(path: String?): Boolean {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(DeviceConfigInternal.context, Uri.parse(path))
            val hasAudio = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
            if (hasAudio == "yes") return true
            Toaster.show("提取失败，请检查视频是否有声音")
        } catch (e: IllegalArgumentException) {
            Toaster.show("路径异常")
        } finally {
            mmr.release()
        }
        return false
    }

    /**
     * A local path starts conversion at once. Anything else is downloaded first, named with the
     * current time in milliseconds, and conversion follows from the download callback.
     */
    fun extractAudio(videoPath: String) {
        if (FileUtil.isLocalFile(videoPath)) {
            startExtractAudio(videoPath)
        } else {
            downloadFile(
                videoPath,
                Constant.parentCropPath, System.currentTimeMillis().toString()
            )
        }
    }

    fun startExtractAudio(inputPath: String?) {
        // Null or blank input does nothing, leaving any running conversion and audioPath
        // untouched.
        if (!inputPath.isNullOrBlank()) {
            errorLog(inputPath, "Extract@@Audio startExtractAudio")
            isExtractFinish = false
            // disposeAudio clears audioPath, so the new path must be assigned after this call; the
            // old subscriber is disposed before its replacement is stored.
            disposeAudio()
            audioPath = Constant.parentCropPath + System.currentTimeMillis() + ".mp3"
            errorLog(audioPath, "Extract@@Audio startExtractAudio audioPath")
            FileUtil.createOrExistsFile(audioPath)
            // -y overwrites the file just created, -i names the input, -ab 320k sets the audio
            // bitrate, and the .mp3 extension of the output selects the format.
            val commands =
                arrayOf("ffmpeg", "-y", "-i", inputPath, "-ab", "320k", audioPath)
            mp3RxFFmpegSubscriber = Mp3RxFFmpegSubscriber(audioPath)
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(
                mp3RxFFmpegSubscriber!!
            )
        }
    }

    /**
     * Resets state so that isExtractFinish and audioPath no longer describe an earlier result,
     * then disposes the running subscriber.
     */
    fun disposeAudio() {
        errorLog("disposeAudio", "Extract@@Audio")
        isExtractFinish = false
        audioPath = ""
        mp3RxFFmpegSubscriber?.dispose()
        mp3RxFFmpegSubscriber = null
    }

    fun setListener(listener: ExtractListener) {
        ExtractManager.listener = listener
    }

    fun removeListener() {
        ExtractManager.listener = null
    }

    fun addListener(activity: FragmentActivity, listener: ExtractListener) {
        listenerMap[getSimpleName(activity)] = listener
    }

    fun removeListener(activity: FragmentActivity) {
        listenerMap.remove(getSimpleName(activity))
    }

    /**
     * Builder-style holder: each method stores its lambda in the matching internal field,
     * replacing any earlier one.
     */
    class OnDownloadListener {
        internal var onProgress: ((Int) -> Unit)? = null
        internal var onError: ((String?) -> Unit)? = null
        internal var onFinish: ((String) -> Unit)? = null

        fun onProgress(action: (Int) -> Unit) {
            onProgress = action
        }

        fun onError(action: (String?) -> Unit) {
            onError = action
        }

        fun onFinish(action: (String) -> Unit) {
            onFinish = action
        }
    }

    /**
     * Progress runs 0–100 while downloading and above 100 while converting; progressTime is 0 for
     * download events.
     */
    interface ExtractListener {
        fun onProgress(progress: Int, progressTime: Long)
        fun onError(message: String?)
        fun onFinish(path: String)
        fun onCancel()
    }

    /**
     * outputPath is fixed at creation, so onFinish reports this subscriber's file even if
     * audioPath has since been reset.
     */
    class Mp3RxFFmpegSubscriber(private var outputPath: String) : RxFFmpegSubscriber() {
        override fun onProgress(progress: Int, progressTime: Long) {
            errorLog("progress：$progress，progressTime：$progressTime", "Extract@@Audio onProgress")
            // Zero progress is dropped; ffmpeg progress 40 is forwarded as 140.
            if (progress > 0) {
                listener?.onProgress(progress + 100, progressTime)
            }
        }

        /**
         * Cancel and error clear audioPath while finish keeps it, so a non-empty audioPath
         * together with isExtractFinish true marks a finished result.
         */
        override fun onCancel() {
            errorLog(audioPath, "Extract@@Audio onCancel")
            isExtractFinish = false
            audioPath = ""
            listener?.onCancel()
        }

        override fun onFinish() {
            errorLog(audioPath, "ExtractManager onFinish")
            isExtractFinish = true
            listener?.onFinish(outputPath)
        }

        override fun onError(message: String) {
            errorLog(message, "Extract@@Audio onError")
            isExtractFinish = false
            audioPath = ""
            listener?.onError(message)
        }
    }
}
