/*
 * Extracts audio from a video with RxFFmpeg, optionally crops it to a time window, and then passes
 * the result to the view model to look up a cover. Inputs come from intent extras. A remote video
 * is used at once if DownloadManager has already finished, otherwise after its listener's
 * onFinish. The mp3 subscriber's finish either starts the crop or saves, and the crop subscriber's
 * finish saves. Both hold the activity weakly and report a running total through setProgress onto
 * a bar with 100 units per stage, while cacheAudioPath tracks the output file that onDestroy
 * deletes unless saveAudio has cleared it.
 */
package com.solvenia.ct.ui.add

import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseActivity
import com.common.frame.extension.errorLog
import com.common.frame.extension.launchMain
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.ad.AdManager
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.databinding.ActivityExtractingBinding
import com.solvenia.ct.manager.DownloadManager
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.Locale

class ExtractingActivity : BaseActivity<ExtractViewModel, ActivityExtractingBinding>() {
    /**
     * Each extra is read by key with a safe cast, so a missing or differently typed value becomes
     * an empty string, 0L or false instead of throwing.
     */
    private val cacheVideoPath by lazy { (intent?.extras?.get("cacheVideoPath") as? String).orEmpty() }
    private val videoPath by lazy { (intent?.extras?.get("videoPath") as? String).orEmpty() }
    private val format by lazy { (intent?.extras?.get("format") as? String).orEmpty() }
    private val bitRate by lazy { (intent?.extras?.get("bitRate") as? String).orEmpty() }
    private val fileName by lazy { (intent?.extras?.get("fileName") as? String).orEmpty() }
    private val author by lazy { (intent?.extras?.get("author") as? String).orEmpty() }
    /**
     * startTime and endTime are milliseconds; videoTimeCut turns them into the crop's -ss and -to
     * values.
     */
    private val startTime by lazy { (intent?.extras?.get("startTime") as? Long) ?: 0L }
    private val endTime by lazy { (intent?.extras?.get("endTime") as? Long) ?: 0L }
    private val duration by lazy { (intent?.extras?.get("duration") as? Long) ?: 0L }
    private val isLocal by lazy { (intent?.extras?.get("isLocal") as? Boolean) ?: false }
    private val isNeedCrop by lazy { (intent?.extras?.get("isNeedCrop") as? Boolean) ?: false }
    private val isSearch by lazy { (intent?.extras?.get("isSearch") as? Boolean) ?: false }
    private val isContinueExtract by lazy {
        (intent?.extras?.get("isContinueExtract") as? Boolean) ?: false
    }
    private val isRecommend by lazy { (intent?.extras?.get("isRecommend") as? Boolean) ?: false }
    /**
     * Path of the file the current ffmpeg run writes; onDestroy deletes whatever is still stored
     * here.
     */
    private var cacheAudioPath = ""
    private var mp3RxFFmpegSubscriber: Mp3RxFFmpegSubscriber? = null
    private var cropRxFFmpegSubscriber: CropRxFFmpegSubscriber? = null
    /**
     * Stage offset in bar units; only initView and Mp3RxFFmpegSubscriber.onFinish add to it, and
     * subscribers report it plus ffmpeg's percent.
     */
    private var progress = 0F

    /**
     * 时间格式化 00:00:00.000
     * @param time 需要格式化的时间 毫秒
     */
    fun videoTimeCut(time: Long): String {
        // Example: 3723456 ms gives ms 456 and seconds 3723, then minutes 62 % 60 = 2, hours 1,
        // seconds 3, so "01:02:03.456".
        val ms = (time % 1000).toInt()
        var seconds = (time / 1000).toInt()
        var minutes = (seconds / 60) % 60
        // Hours come from the total seconds, before seconds is reduced modulo 60 below.
        var hours = seconds / 3600
        seconds %= 60
        return Formatter(StringBuilder(), Locale.getDefault())
            .format("%02d:%02d:%02d.%03d", hours, minutes, seconds, ms).toString()
    }

    /**
     * 裁剪音频
     * @param inputPath 剪辑来源路径
     */
    private fun runCropFFmpeg(inputPath: String) {
        val cutStart = videoTimeCut(startTime)
        val cutEnd = videoTimeCut(endTime)
        val file = FileUtil.getUniqueFileName(
            Constant.parentAudioPath,
            fileName.replace(" ", "") + "." + format
        )
        // After this, the extraction output passed in as inputPath is no longer held in
        // cacheAudioPath; the crop output is.
        cacheAudioPath = Constant.parentAudioPath + file
        FileUtil.createOrExistsFile(cacheAudioPath)
        // With -ss and -to before -i plus -accurate_seek, ffmpeg seeks the input to the window;
        // -avoid_negative_ts 1 shifts output timestamps so they do not start below zero.
        val command: Array<String> = RxFFmpegCommandList()
            .append("-ss")
            .append(cutStart)
            .append("-to")
            .append(cutEnd)
            .append("-accurate_seek")
            .append("-i")
            .append(inputPath)
            .append("-c:v")
            .append("libx264")
            .append("-avoid_negative_ts")
            .append("1")
            .append(cacheAudioPath)
            .build()
        // Kept in a field so onDestroy can dispose it.
        cropRxFFmpegSubscriber = CropRxFFmpegSubscriber(this, cacheAudioPath)
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(command)
            .subscribe(cropRxFFmpegSubscriber)
    }

    /**
     * 提取
     * @param inputPath 来源路径
     */
    fun runFFmpegRxJavaMp3(inputPath: String?) {
        // A null or blank source ends with a toast and dismissLoading; no file or subscriber is
        // created.
        if (inputPath.isNullOrBlank()) {
            Toaster.show("路径错误")
            dismissLoading()
            return
        }
        // When cropping, extraction writes to the crop folder and the crop then writes the final
        // file to the audio folder.
        val parentPath =
            if (isNeedCrop) Constant.parentCropPath
            else Constant.parentAudioPath
        cacheAudioPath = parentPath + FileUtil.getUniqueFileName(
            parentPath,
            fileName.replace(" ", "") + "." + format
        )
        FileUtil.createOrExistsFile(cacheAudioPath)
        // Each argument is its own array element, so a space in a path stays inside it.
        val commands = arrayOf("ffmpeg", "-y", "-i", inputPath, "-ab", bitRate, cacheAudioPath)
        mp3RxFFmpegSubscriber = Mp3RxFFmpegSubscriber(this@ExtractingActivity, cacheAudioPath)
        errorLog(cacheAudioPath, "Extract@@Mp3 start")
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commands)
            .subscribe(mp3RxFFmpegSubscriber)
    }

    /**
     * 保存音频
     */
    private fun saveAudio(inputPath: String) {
        // Cleared before the handoff so onDestroy does not delete the finished file.
        cacheAudioPath = ""
        val songName = FileUtil.getFileNameNoExtension(inputPath)
        val artist = author.replace(" ", "")
        // Duration is the extra as passed in, not the length of the cropped window.
        val songBean = SongBean(songName, artist, inputPath, duration)
        viewModel.getMusicCover(isLocal, isSearch, isRecommend, songBean)
    }

    override fun initView() {
        // Each stage gets 100 units. Download and crop each add 100, and the field starts past the
        // download, the stage that comes before the ffmpeg callbacks; extraction's finish moves it
        // on to the crop.
        var max = 100F
        if (isNeedCrop) {
            max += 100F
        }
        // A local file keeps the field at 0, giving max 100, or 200 with crop.
        if (!isLocal) {
            max += 100F
            progress += 100F
        }
        binding.progressBar.max = max
        //判断是否是本地文件
        if (isLocal) {
            runFFmpegRxJavaMp3(videoPath)
        } else {
            // A download that has already finished skips the listener and starts extraction at
            // once.
            if (DownloadManager.isDownloadFinish) {
                runFFmpegRxJavaMp3(DownloadManager.cacheVideoPath)
            } else {
                DownloadManager.setListener(object : DownloadManager.OnDownloadListener {
                    override fun onProgress(progress: Int) {
                        lifecycleScope.launch {
                            // The download percent goes in without the field added, so for a
                            // remote file it fills only the first 100 units of the max.
                            setProgress(progress.toFloat())
                        }
                    }

                    override fun onCancel() {
                    }

                    override fun onFinish(path: String) {
                        // Launched in lifecycleScope, so ffmpeg starts from the main dispatcher
                        // and not while the activity is destroyed.
                        lifecycleScope.launch {
                            runFFmpegRxJavaMp3(path)
                        }
                    }

                    override fun onError(message: String?) {
                        // A failed download closes both this screen and the activity registered as
                        // ExtractAudioActivity.
                        Toaster.show("提取失败")
                        ActivityManager.finishActivity("ExtractAudioActivity")
                        finish()
                    }

                })
            }
        }
    }

    /**
     * 裁剪提取
     */
    class CropRxFFmpegSubscriber(
        activity: ExtractingActivity,
        outputPath: String
    ) :
        RxFFmpegSubscriber() {
        /**
         * Held weakly, so an ffmpeg run that outlives the activity cannot keep it alive; callbacks
         * then do nothing.
         */
        private val mWeakReference: WeakReference<ExtractingActivity> = WeakReference(activity)
        private var outputPath: String = outputPath

        override fun onFinish() {
            mWeakReference.get()?.let {
                // Reports field plus 100 without storing it; remote with crop gives 200 + 100 =
                // 300, equal to max, so setProgress leaves the bar as it is.
                it.setProgress(it.progress + 100F)
                it.saveAudio(outputPath)
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            mWeakReference.get()?.let {
                errorLog("$progress - ${it.binding.progressBar.progress}", "Extract@@Crop")
                // Zero or negative percents are skipped so the bar is not moved back to the stage
                // start.
                if (progress > 0) {
                    it.setProgress(it.progress + progress)
                }
            }
        }

        override fun onCancel() {
            mWeakReference.get()?.dismissLoading()
        }

        override fun onError(message: String) {
            Toaster.show("提取失败")
            ActivityManager.finishActivity("ExtractAudioActivity")
            mWeakReference.get()?.let {
                it.dismissLoading()
                it.finish()
            }
        }
    }

    /**
     * Mp3 格式提取回调。
     */
    class Mp3RxFFmpegSubscriber(
        activity: ExtractingActivity,
        outputPath: String
    ) :
        RxFFmpegSubscriber() {
        private val mWeakReference: WeakReference<ExtractingActivity> = WeakReference(activity)
        private var outputPath: String = outputPath

        override fun onFinish() {
            mWeakReference.get()?.let {
                errorLog(outputPath, "Extract@@Mp3 onFinish")
                // The field moves past extraction before reporting, so crop percents are added on
                // top of it.
                it.progress += 100F
                it.setProgress(it.progress)
                if (it.isNeedCrop) {
                    // The crop reads the extraction output as its input.
                    it.runCropFFmpeg(outputPath)
                } else {
                    it.saveAudio(outputPath)
                }
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            mWeakReference.get()?.let {
                errorLog("$progress - ${it.binding.progressBar.progress}", "Extract@@MP3")
                if (progress > 0) {
                    it.setProgress(it.progress + progress)
                }
            }
        }

        override fun onCancel() {
            mWeakReference.get()?.dismissLoading()
        }

        override fun onError(message: String) {
            Toaster.show("提取失败")
            ActivityManager.finishActivity("ExtractAudioActivity")
            mWeakReference.get()?.let {
                it.dismissLoading()
                it.finish()
            }
        }
    }

    override fun onDestroy() {
        // Disposing stops callbacks into this activity from either ffmpeg run.
        mp3RxFFmpegSubscriber?.dispose()
        cropRxFFmpegSubscriber?.dispose()
        // Without this the singleton download manager would keep calling a destroyed activity.
        DownloadManager.removeListener()
        if (cacheAudioPath.isNotBlank()) {
            FileUtil.deleteFile(cacheAudioPath)
        }
        super.onDestroy()
    }

    /**
     * Highest percent shown so far; setProgress only moves the bar forward.
     */
    var progressPercent = 0
    /**
     * This never writes the progress field; callers pass the field plus the ffmpeg percent. Remote
     * with crop, while cropping: max 300, field 200, ffmpeg 40 gives 240/300, shown as 80%.
     */
    private fun setProgress(progress: Float) {
        // Negative totals are ignored before any UI work.
        if (progress < 0) return
        lifecycleScope.launchMain {
            val max = binding.progressBar.max
            val percent = (progress * 100 / max).toInt()
            // A total equal to max is never shown, so the bar's last update is below 100%.
            if (progress < max && percent > progressPercent) {
                progressPercent = percent
                binding.progressBar.setProgressWithNoAnimation(progress)
                errorLog("$progress - $max - $percent", "Extract##Progress")
                binding.tvExtractPercent.text = "$progressPercent%"
            }
        }
    }

    override fun initData() {
        // Loads a feed ad into layoutAd while extraction runs.
        AdManager.loadFeedAd(this, "FEED_AD_POSITION_ID", binding.layoutAd)
    }

    override fun initListener() {
    }

    override fun layoutId(): Int = R.layout.activity_extracting

}
