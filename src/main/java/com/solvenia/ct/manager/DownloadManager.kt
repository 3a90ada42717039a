/*
 * Streams one HTTP file at a time to disk through a shared OkHttp client that bypasses any system
 * proxy. Progress goes to one registered listener, and the path goes to both that listener and a
 * per-call callback. downloadFile first calls cancelDownload, which clears the finish flag and the
 * cached path, cancels the previous call and closes its streams, so the call, stream and output
 * fields refer to the latest request. The response is handled on OkHttp's callback thread, where
 * bytes are copied in 1 KB chunks. isDownloadFinish and cacheVideoPath stay readable for callers
 * afterwards.
 */
package com.solvenia.ct.manager

import com.common.frame.extension.errorLog
import com.common.frame.extension.tryCatch
import com.common.frame.utils.CloseUtil
import com.common.frame.utils.FileUtil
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
 * Description: DownloadManager
 */
object DownloadManager {
    /**
     * Built lazily on the first download and reused for every request; Proxy.NO_PROXY makes
     * requests connect directly even when the device has a proxy set.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build()
    }
    /**
     * The call and streams of the current download are kept as fields so cancelDownload can stop
     * and close them from another thread.
     */
    private var call: Call? = null
    private var inputStream: InputStream? = null
    private var listener: OnDownloadListener? = null
    private var fos: FileOutputStream? = null
    var isDownloadFinish = false
    var cacheVideoPath = ""

    /**
     * Synchronized with downloadFile so a cancel cannot interleave with setting up a new call; the
     * enqueued callback itself runs outside this lock.
     */
    @Synchronized
    fun cancelDownload() {
        tryCatch {
            isDownloadFinish = false
            cacheVideoPath = ""
            call?.cancel()
            call = null
            CloseUtil.closeIO(fos, inputStream)
        }
    }

    @Synchronized
    fun downloadFile(
        path: String,
        saveDir: String,
        fileName: String,
        callback: (String) -> Unit
    ) {
        // Cancelling first drops the previous request and closes its streams before call is
        // reassigned.
        cancelDownload()
        errorLog("cancelDownload", "Extract@@Download")
        call = client.newCall(Request.Builder().get().url(path).build())
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onError(e.message)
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
                    // The extension comes from the Content-Type subtype: video/webm saves as
                    // name.webm, and a response with no Content-Type saves as name.mp4.
                    val subtype = body.contentType()?.subtype ?: "mp4"
                    val filePath = "$fileName.$subtype"
                    errorLog(filePath, "Extract@@Download filePath")
                    val file = File(saveDir, filePath)
                    // Set before writing starts, so cacheVideoPath already names the file while
                    // the copy is running; cancelDownload clears it.
                    cacheVideoPath = file.absolutePath
                    FileUtil.createOrExistsFile(file)
                    inputStream = body.byteStream()
                    inputStream?.let { stream ->
                        fos = FileOutputStream(file)
                        // A read that fails (the connection drops) is reported as an error, and the
                        // streams are closed either way.
                        stream.runCatching {
                            val buffer = ByteArray(1024)
                            var len: Int
                            var total = 0
                            var lastProgress = 0
                            while (read(buffer).also { len = it } != -1) {
                                total += len
                                // Percent of contentLength read so far: 512000 of 2048000 bytes
                                // gives 25. Multiplying by 1f first keeps the division in floating
                                // point.
                                val progress = (1f * total / contentLength * 100).toInt()
                                // The listener is called only when the whole percent rises, so on
                                // a large file most 1 KB reads produce no callback.
                                if (progress > lastProgress) {
                                    listener?.onProgress(progress)
                                }
                                lastProgress = progress
                                fos?.write(buffer, 0, len)
                            }
                            // Reached only after the loop hits end of stream; the listener and
                            // then the caller's callback receive the same absolute path.
                            isDownloadFinish = true
                            if (listener != null) {
                                listener?.onFinish(file.absolutePath)
                            }
                            errorLog(cacheVideoPath, "Extract@@Download onFinish")
                            callback.invoke(file.absolutePath)
                        }.onFailure { listener?.onError(it.message) }
                        CloseUtil.closeIO(fos, stream)
                    }
                }
            }
        })
    }

    fun setListener(listener: OnDownloadListener) {
        this.listener = listener
    }

    fun removeListener() {
        this.listener = null
    }

    /**
     * Implemented by the caller registered through setListener; the calls arrive on OkHttp's
     * worker thread, with progress as a whole percent.
     */
    interface OnDownloadListener {
        fun onProgress(progress: Int)
        fun onError(message: String?)
        fun onFinish(path: String)
        fun onCancel()
    }
}
