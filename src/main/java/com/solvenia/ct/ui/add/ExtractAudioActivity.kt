/*
 * Lets the user pick a time range of a video and send it, with a chosen audio format and bit rate,
 * to ExtractingActivity for extraction. initView sets up the player, the format and bit-rate lists
 * and the listeners, then starts playback. The player's onPrepared callback enables the play
 * button, sets the default full-clip range, builds the thumbnail list and scales the bars to the
 * clip duration. The range bar, the dragon bar and onPrepared all write the shared startTime and
 * endTime in ms, and the export button reads them. onDestroy stops FFmpeg, releases the player,
 * cancels any download and empties the crop folder.
 */
package com.solvenia.ct.ui.add

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.base.BaseActivity
import com.common.frame.base.SimpleAdapter
import com.common.frame.extension.cancelAnimator
import com.common.frame.extension.debugLog
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.FileUtil
import com.common.frame.utils.TimeUtil
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.adapter.PerImageAdapter
import com.solvenia.ct.bean.AudioTypeBean
import com.solvenia.ct.bean.PerImageBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.databinding.ActivityExtractAudioBinding
import com.solvenia.ct.databinding.ItemAudioFormatBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.DownloadManager
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.ui.video.VideoViewModel
import com.solvenia.ct.widget.bar.DoubleHeadedDragonBar
import com.solvenia.ct.widget.bar.RangeBar
import com.solvenia.ct.widget.video.EmptyVideoPlayer
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Implements the RangeBar listener so that moving its thumbs arrives in onIndexChangeListener as
 * tick indices.
 */
class ExtractAudioActivity : BaseActivity<VideoViewModel, ActivityExtractAudioBinding>(), RangeBar.OnRangeBarChangeListener {
    private var leftThumbIndex = 0
    /**
     * Starts equal to IMAGE_NUM, so indices 0 and 8 cover the whole clip until a thumb moves.
     */
    private var rightThumbIndex = 8
    /**
     * Each extra is read lazily on first use and falls back to an empty string or false when it is
     * absent or of another type.
     */
    private val videoPath by lazy { intent?.extras?.get("path") as? String ?: "" }
    private val songName by lazy { intent?.extras?.get("songName") as? String ?: "" }
    private val singerName by lazy { intent?.extras?.get("singerName") as? String ?: "" }
    private val isLocal by lazy { intent?.extras?.get("isLocal") as? Boolean ?: false }
    private val isFree by lazy { intent?.extras?.get("isFree") as? Boolean ?: false }
    private val isSearch by lazy { intent?.extras?.get("isSearch") as? Boolean ?: false }
    private val isRecommend by lazy { intent?.extras?.get("isRecommend") as? Boolean ?: false }
    private val originalUrl by lazy { intent?.extras?.get("originalUrl") as? String ?: "" }
    /**
     * Lazy, so the timestamp is taken once and the folder path under parentCropPath stays fixed
     * for the activity's life; onDestroy clears files under parentCropPath.
     */
    private val imageOutPath by lazy { Constant.parentCropPath + System.currentTimeMillis() + File.separator }
    lateinit var adapter: PerImageAdapter
    lateinit var formatAdapter: SimpleAdapter<AudioTypeBean, ItemAudioFormatBinding>
    lateinit var bitRateAdapter: SimpleAdapter<AudioTypeBean, ItemAudioFormatBinding>
    lateinit var linearLayoutManager: LinearLayoutManager
    private var firstItem = 0
    private var lastItem = 0
    /**
     * Both the number of thumbnails and the number of slices the range bar and thumbnail width are
     * divided into.
     */
    private val IMAGE_NUM = 8
    /**
     * startTime and endTime are in the player's ms units; onPrepared, calStartEndTime and the
     * dragon bar callbacks set them, and export reads them.
     */
    internal var startTime = 0L
    internal var endTime = 0L
    internal var imageRxFFmpegSubscriber: ImageRxFFmpegSubscriber? = null
    internal var cacheVideoPath = ""

    override val pageName: String = "提取音频(音乐)"

    /**
     * When scrolling stops, stores the first and last visible thumbnail positions; here they are
     * only logged.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        /**
         * 当滚动状态发生改变时回调
         *
         * @param recyclerView 状态发生变化的RecyclerView
         * @param newState     RecyclerView新的状态
         */
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            Log.i("onScrollStateChanged", "onScrollStateChanged :$newState")
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                firstItem = linearLayoutManager.findFirstVisibleItemPosition()
                lastItem = linearLayoutManager.findLastVisibleItemPosition()
                val dataList = adapter.data
                Log.i("onScrollStateChanged", "lastItem :$lastItem=====dataList==${dataList.size}")
            }
        }
    }

    override fun layoutId() = R.layout.activity_extract_audio

    /**
     * The range bar's ticks split the clip into IMAGE_NUM equal slices, one per thumbnail, so a
     * thumb index becomes a time in ms the same way as the dragon bar's values.
     */
    private fun calStartEndTime() {
        // Starts playback first if the player is not in a playing state, so the seek below lands
        // in a running preview.
        if (!binding.videoPlayer.isInPlayingState) {
            binding.videoPlayer.startPlayLogic()
        }
        // Multiplies before dividing so Long division loses little, e.g. duration 80000 with
        // indices 2 and 6 gives start 20000, end 60000 and a shown length of 40000.
        startTime = binding.videoPlayer.duration * leftThumbIndex / IMAGE_NUM
        endTime = binding.videoPlayer.duration * rightThumbIndex / IMAGE_NUM
        binding.tvStartTime.text = TimeUtil.formatTimeM(startTime)
        binding.tvEndTime.text = TimeUtil.formatTimeM(endTime)
        binding.tvDuration.text =
            TimeUtil.formatTimeM(endTime - startTime)
        binding.videoPlayer.seekTo(startTime)
    }

    private fun initBar() {
        // The progress bar uses the same 0..duration ms scale as the dragon bar and is disabled,
        // so it only displays playback.
        binding.playProgressBar.setMax(binding.videoPlayer.duration.toInt())
        binding.playProgressBar.setMinValue(0)
        binding.playProgressBar.setMaxValue(binding.videoPlayer.duration.toInt())
        binding.playProgressBar.isEnabled = false
        // Dragon bar values are ms directly, so its min and max become startTime and endTime
        // without conversion.
        binding.dragonBar.setMax(binding.videoPlayer.duration.toInt())
        binding.dragonBar.setMinValue(0)
        binding.dragonBar.setMaxValue(binding.videoPlayer.duration.toInt())
        binding.dragonBar.invalidate()
        binding.dragonBar.setCallBack(object : DoubleHeadedDragonBar.OnDragListener {
            // Hides the playback bar while a thumb is held; onEndTouch shows it again.
            override fun onDownTouch(minPercentage: Float, maxPercentage: Float) {
                binding.playProgressBar.visibility = View.GONE
            }

            // On release, commits the range, narrows the playback bar to [min, max], resumes play
            // if needed and seeks to the new start.
            override fun onEndTouch(minPercentage: Float, maxPercentage: Float) {
                val min = binding.dragonBar.minValue
                val max = binding.dragonBar.maxValue
                startTime = min.toLong()
                endTime = max.toLong()
                binding.playProgressBar.setMinValue(min)
                binding.playProgressBar.setMaxValue(max)
                ("onEndTouch：min:$min - max:$max").debugLog("###")
                if (!binding.videoPlayer.isInPlayingState) {
                    binding.videoPlayer.startPlayLogic()
                }
                binding.tvStartTime.text = TimeUtil.formatTimeM(min.toLong())
                binding.tvEndTime.text = TimeUtil.formatTimeM(max.toLong())
                binding.tvDuration.text = TimeUtil.formatTimeM((max - min).toLong())
                binding.playProgressBar.setProgress(min)
                binding.playProgressBar.visibility = View.VISIBLE
                binding.videoPlayer.seekTo(min.toLong())
            }

            // While dragging, only the times and labels follow the thumbs; seeking waits for
            // release.
            override fun onMoveTouch(minPercentage: Float, maxPercentage: Float) {
                val min = binding.dragonBar.minValue
                val max = binding.dragonBar.maxValue
                startTime = min.toLong()
                endTime = max.toLong()
                ("onMoveTouch：min:$min - max:$max").debugLog("###")
                binding.tvStartTime.text = TimeUtil.formatTimeM(min.toLong())
                binding.tvEndTime.text = TimeUtil.formatTimeM(max.toLong())
                binding.tvDuration.text = TimeUtil.formatTimeM((max - min).toLong())
            }

            // Labels show the raw int values.
            override fun getMinString(minValue: Int): String {
                return minValue.toString()
            }

            override fun getMinMaxString(minValue: Int, maxValue: Int): String {
                return "$minValue~$maxValue"
            }

            override fun getMaxString(maxValue: Int): String {
                return maxValue.toString()
            }
        })
    }

    /**
     * Builds IMAGE_NUM thumbnail entries at even offsets of the clip, e.g. duration 80000 gives
     * inputTime 10000 and index 3 gives 30000 * 1000 = 30000000.
     */
    private fun loadFrameImages() {
        // Creates the per-activity image folder that ImageRxFFmpegSubscriber later lists.
        FileUtil.createOrExistsDir(imageOutPath)
        val inputTime = 1.0f * binding.videoPlayer.duration / IMAGE_NUM

        val dataList = mutableListOf<PerImageBean>()
        for (index in 0 until IMAGE_NUM) {
            dataList.add(PerImageBean(videoPath, (index * inputTime).toLong() * 1000))
        }
        adapter.setList(dataList)
    }

    /**
     * Makes sure parentCropPath exists; for a non-local video it also starts a download into it,
     * named by the current time, with an empty completion callback.
     */
    override fun initData() {
        with(Constant) {
            val fileDir = File(parentCropPath)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            if (!isLocal) {
                DownloadManager.downloadFile(videoPath, parentCropPath, System.currentTimeMillis().toString()) {

                }
            }
        }
    }

    override fun initListener() {
        binding.clickBlocker.setSingleClick {

        }
        // Export needs the storage permission and then a prepared player, since ivPlay is enabled
        // only in onPrepared, when duration and endTime are known.
        binding.btnExport.setSingleClick {
            PermissionManager.requireManageStoragePermission("导出音频") {
                if (binding.ivPlay.isEnabled) {
                    viewModel.parseFree(isFree, isLocal, isSearch) {
                        var songName = binding.tvSongName.text.toString()
                        var singerName = binding.tvSingerName.text.toString()
                        // Keeps only CJK ideographs and word characters [A-Za-z0-9_], e.g. "My
                        // Song!" becomes "MySong"; it reads the on-screen text, not the extras.
                        songName = songName.replace("[^\\u4e00-\\u9fa5\\w]".toRegex(), "")
                        singerName = singerName.replace("[^\\u4e00-\\u9fa5\\w]".toRegex(), "")
                        val source = if (isLocal) "本地" else "链接"
                        // The cleaned names are sent before the fallbacks below, so a blank name
                        // goes out blank here.
                        NetManager.saveAudio(originalUrl, songName, singerName, source)
                        val newSongName =
                            if (songName.isBlank()) "提取音频-${System.currentTimeMillis()}" else songName
                        val newSingerName =
                            if (singerName.isBlank()) "未知歌手" else singerName
                        // False only when the range is exactly 0..duration, the full clip.
                        val isNeedCrop = startTime != 0L || endTime != binding.videoPlayer.duration
                        val format = (formatAdapter.getSelectItem() as AudioTypeBean).type
                        val bitRate = (bitRateAdapter.getSelectItem() as AudioTypeBean).type
                        // True only for the mp3 and 320k pair.
                        val isContinueExtract = format == "mp3" && bitRate == "320k"
                        navigateTo(
                            ExtractingActivity::class.java,
                            mutableMapOf(
                                "cacheVideoPath" to cacheVideoPath,
                                "videoPath" to videoPath,
                                "format" to format,
                                "bitRate" to bitRate,
                                "fileName" to newSongName,
                                "author" to newSingerName,
                                "startTime" to startTime,
                                "endTime" to endTime,
                                "duration" to endTime - startTime,
                                "isLocal" to isLocal,
                                "isSearch" to isSearch,
                                "isRecommend" to isRecommend,
                                "isNeedCrop" to isNeedCrop,
                                "isContinueExtract" to isContinueExtract
                            )
                        )
                        // After handing off to ExtractingActivity, stops any FFmpeg run and
                        // disposes the thumbnail subscriber.
                        RxFFmpegInvoke.getInstance().exit()
                        imageRxFFmpegSubscriber?.dispose()
                    }
                } else {
                    // Shown when export is tapped before the video has prepared.
                    Toaster.show("视频加载中，请稍等")
                }
            }
        }
        binding.btnLeftBackward.setOnClickListener { leftThumbBackward() }
        binding.btnLeftForward.setOnClickListener { leftThumbForward() }
        binding.btnRightBackward.setOnClickListener { rightThumbBackward() }
        binding.btnRightForward.setOnClickListener { rightThumbForward() }
        binding.ivPlay.setOnClickListener { playPauseClick() }
        // Selection is kept by each adapter and read at export through getSelectItem.
        formatAdapter.setOnItemClickListener { position ->
            formatAdapter.setSelect(position)
        }
        bitRateAdapter.setOnItemClickListener { position ->
            bitRateAdapter.setSelect(position)
        }
    }

    private fun leftThumbBackward() {
        binding.dragonBar.moveThumb(true, true)
    }

    private fun leftThumbForward() {
        binding.dragonBar.moveThumb(true, false)
    }

    private fun rightThumbBackward() {
        binding.dragonBar.moveThumb(false, true)
    }

    private fun rightThumbForward() {
        binding.dragonBar.moveThumb(false, false)
    }

    /**
     * Playing pauses, paused resumes, and any other state starts playback again through
     * startPlayLogic; the icon shows the action the next tap will take.
     */
    private fun playPauseClick() {
        when (binding.videoPlayer.currentState) {
            StandardGSYVideoPlayer.CURRENT_STATE_PLAYING -> {
                binding.ivPlay.setImageResource(R.drawable.ic_video_play)
                binding.videoPlayer.onVideoPause()
            }
            StandardGSYVideoPlayer.CURRENT_STATE_PAUSE -> {
                binding.ivPlay.setImageResource(R.drawable.ic_play_pause)
                binding.videoPlayer.onVideoResume()
            }
            else -> {
                binding.ivPlay.setImageResource(R.drawable.ic_play_pause)
                binding.videoPlayer.startPlayLogic()
            }
        }
    }

    override fun initView() {
        // Initialises the shared player manager before setUp is called below.
        GSYVideoManager.init()
        binding.tvSongName.text = songName
        binding.tvSingerName.text = singerName
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.cancelAnimator()
        adapter = PerImageAdapter()
        binding.seekBar.isEnabled = false
        // The label is shown in the list; the type string is what export passes on as format or
        // bitRate.
        val formatData = mutableListOf(
            AudioTypeBean("MP3", "mp3"),
            AudioTypeBean("AIFF", "aiff"),
            AudioTypeBean("AAC", "aac"),
            AudioTypeBean("M4A", "m4a"),
            AudioTypeBean("WAV", "wav")
        )
        formatAdapter = SimpleAdapter(2, R.layout.item_audio_format, formatData)
        binding.rvFormat.adapter = formatAdapter
        val bitRateData = mutableListOf(
            AudioTypeBean("高(320k)", "320k"),
            AudioTypeBean("中(192k)", "192k"),
            AudioTypeBean("一般(128k)", "128k"),
        )
        bitRateAdapter = SimpleAdapter(2, R.layout.item_audio_format, bitRateData)
        binding.rvBitRate.adapter = bitRateAdapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(onScrollListener)
        binding.rangeBar.setOnRangeBarChangeListener(this)
        // Disabled until onPrepared, which also keeps export blocked while loading.
        binding.ivPlay.isEnabled = false
        binding.videoPlayer.listener = object : EmptyVideoPlayer.OnVideoListener {
            override fun updateStartImage() {
                if (binding.videoPlayer.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    binding.ivPlay.setImageResource(R.drawable.ic_play_pause)
                } else {
                    binding.ivPlay.setImageResource(R.drawable.ic_video_play)
                }
            }

            // Thumbnails and bars need the clip duration, so they are built only once the player
            // has prepared.
            override fun onPrepared() {
                binding.ivPlay.isEnabled = true
                // The default range is the whole clip, so isNeedCrop starts false.
                endTime = binding.videoPlayer.duration
                binding.tvStartTime.text = TimeUtil.formatTimeM(0)
                binding.tvEndTime.text = TimeUtil.formatTimeM(binding.videoPlayer.duration)
                binding.tvDuration.text = TimeUtil.formatTimeM(binding.videoPlayer.duration)
                loadFrameImages()
                initBar()
            }

            override fun onProgress(progress: Int) {

            }

            override fun onCompletion() {
                // Fills the seek bar when playback ends.
                binding.seekBar.setProgress(binding.videoPlayer.duration.toInt())
            }
        }
        binding.videoPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            ("currentPosition:$currentPosition - duration:$duration").debugLog("###")
            // Once playback passes the dragon bar's max, pauses and pins the bar at max so the
            // preview stays within the chosen range.
            if (currentPosition > binding.dragonBar.maxValue) {
                binding.videoPlayer.onVideoPause()
                binding.playProgressBar.setProgress(binding.dragonBar.maxValue)
            } else {
                binding.playProgressBar.setProgress(currentPosition.toInt())
            }
        }
        // setUp then startPlayLogic starts preparation, which leads to onPrepared.
        binding.videoPlayer.setUp(videoPath, false, null, "")
        binding.videoPlayer.startPlayLogic()
    }

    /**
     * Stops FFmpeg, the player and the download before super, then deletes the files under
     * parentCropPath, which include the downloaded video and the frames.
     */
    override fun onDestroy() {
        RxFFmpegInvoke.getInstance().exit()
        imageRxFFmpegSubscriber?.dispose()
        binding.videoPlayer.release()
        DownloadManager.cancelDownload()
        super.onDestroy()
        FileUtil.deleteFilesInDir(Constant.parentCropPath)
    }

    /**
     * Stores the new tick indices and converts them to times in calStartEndTime.
     */
    override fun onIndexChangeListener(rangeBar: RangeBar?, leftThumbIndex: Int, rightThumbIndex: Int) {
        this.leftThumbIndex = leftThumbIndex
        this.rightThumbIndex = rightThumbIndex
        calStartEndTime()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Thumbnail width is the range bar width over IMAGE_NUM, e.g. 800 px gives 100 px
            // each; the width is read once focus arrives, after layout.
            adapter.imageWidth = binding.rangeBar.measuredWidth / IMAGE_NUM
        }
    }

    /**
     * Replaces the whole thumbnail list, as the subscriber callbacks do.
     */
    private fun changeFrameList(dataList: MutableList<PerImageBean>) {
        adapter.setList(dataList)
    }

    /**
     * Holds the activity through a weak reference, so FFmpeg callbacks neither keep a destroyed
     * activity alive nor act once it is gone.
     */
    class ImageRxFFmpegSubscriber(activity: ExtractAudioActivity) : RxFFmpegSubscriber() {
        private val mWeakReference: WeakReference<ExtractAudioActivity>

        /**
         * Errors and cancels only dismiss the loading indicator.
         */
        override fun onError(message: String) {
            val activity = mWeakReference.get()
            activity?.dismissLoading()
        }

        /**
         * When FFmpeg finishes, lists the frame files in imageOutPath and shows them sorted by
         * frame number.
         */
        override fun onFinish() {
            val activity = mWeakReference.get()
            if (activity != null) {
                // listFiles returns null if the folder is missing or unreadable, which skips the
                // update.
                val fileArray = File(activity.imageOutPath).listFiles()
                if (fileArray != null && fileArray.isNotEmpty()) {
                    val dataList = mutableListOf<PerImageBean>()
                    for (index in fileArray.indices) {
                        val path = fileArray[index].absolutePath
                        dataList.add(PerImageBean(path))
                    }
                    // Orders by the five characters after the last "pic-", e.g.
                    // ".../pic-00012.jpg" gives "00012", which is 12; each name needs at least
                    // five digits there, or substring or toInt throws.
                    dataList.sortWith { o1, o2 ->
                        val str1 = o1.path.split("pic-")
                        val fileName1 = str1[str1.size - 1].substring(0, 5)
                        val str2 = o2.path.split("pic-")
                        val fileName2 = str2[str2.size - 1].substring(0, 5)
                        // Subtracting the numbers gives ascending order.
                        fileName1.toInt() - fileName2.toInt()
                    }
                    Log.d("@@@@@@", "onFinish")
                    activity.changeFrameList(dataList)
                }
            }
        }

        /**
         * Repeats the listing on each progress tick, so the thumbnails fill in as frames are
         * written.
         */
        override fun onProgress(progress: Int, progressTime: Long) {
            val activity = mWeakReference.get()
            if (activity != null && !TextUtils.isEmpty(activity.imageOutPath)) {
                val fileArray = File(activity.imageOutPath).listFiles()
                if (fileArray != null && fileArray.isNotEmpty()) {
                    val dataList = mutableListOf<PerImageBean>()
                    for (file in fileArray) {
                        dataList.add(PerImageBean(file.absolutePath))
                    }
                    Collections.sort(dataList) { o1, o2 ->
                        val str1 = o1.path.split("pic-")
                        val fileName1 = str1[str1.size - 1].substring(0, 5)
                        val str2 = o2.path.split("pic-")
                        val fileName2 = str2[str2.size - 1].substring(0, 5)
                        fileName1.toInt() - fileName2.toInt()
                    }
                    Log.d("@@@@@@", "onProgress")
                    activity.changeFrameList(dataList)
                }
            }
        }

        override fun onCancel() {
            val activity = mWeakReference.get()
            activity?.dismissLoading()
        }

        /**
         * Only the weak reference is kept; the activity passed to the constructor is not stored
         * strongly.
         */
        init {
            mWeakReference = WeakReference(activity)
        }
    }
}
