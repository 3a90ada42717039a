package com.solvenia.ct

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.solvenia.ct.AppTest.app
import com.solvenia.ct.AppTest.idle
import com.solvenia.ct.AppTest.nextStarted
import com.solvenia.ct.AppTest.start
import com.solvenia.ct.AppTest.texts
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.recommendVideoPlayMode
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.DownloadManager
import com.solvenia.ct.manager.ExtractManager
import com.solvenia.ct.ui.add.AddMusicActivity
import com.solvenia.ct.ui.add.ExtractAudioActivity
import com.solvenia.ct.ui.add.ExtractFinishActivity
import com.solvenia.ct.ui.add.ExtractingActivity
import com.solvenia.ct.ui.add.ScanResultActivity
import com.solvenia.ct.ui.recommend.RecommendVideoActivity
import com.solvenia.ct.ui.search.SearchActivity
import com.solvenia.ct.ui.video.AllVideoFragment
import com.solvenia.ct.ui.video.LinkVideoFragment
import com.solvenia.ct.ui.video.SelectVideoActivity
import com.solvenia.ct.ui.video.VideoPreviewActivity
import com.solvenia.ct.ui.vip.VipActivity
import com.solvenia.ct.widget.DownloadDialog
import com.solvenia.ct.widget.video.SampleCoverVideo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * Adding music by scan, extraction from a link, a local video and the free-trial link, online search,
 * video preview and the recommended videos, each from its real start against the backend stand-in, with real files
 * made by /usr/bin/ffmpeg. The export gate stays: for a non-member /parse/free answers -1, so only the free-trial
 * link runs the pipeline through to ExtractFinish.
 */
@RunWith(RobolectricTestRunner::class)
class ExtractJobsTest {
    private lateinit var base: String

    /**
     * The scan finds the app's Audio folder and the device's audio (the media store PictureSelector reads); the
     * selected song goes into the library, with its cover asked of /parse/musicCover, and the add screens close.
     */
    @Test
    fun scanLocalAudio() {
        setUp()
        // This file sits in the app's Audio folder and is never registered in the media store. The
        // device file below is, so the scan must merge both sources.
        val own = ffmpeg(File(Constant.parentAudioPath, "自录.mp3"), "-f", "lavfi", "-i", "sine=d=1")
        val device = ffmpeg(File(app.getExternalFilesDir("Music"), "设备歌.mp3"), "-f", "lavfi", "-i", "sine=d=1")
        mediaStore(device, "audio/mpeg", 2)
        val add = start(AddMusicActivity::class.java)
        add.binding.llLocalScan.performClick()
        val scan = start(ScanResultActivity::class.java, nextStarted()!!)
        // Returns as soon as both rows are listed; the order asserted next is the app's own folder
        // first, then the media store.
        idle(5000) { scan.adapter.data.size == 2 }
        assertEquals("共扫描到2首歌曲", scan.binding.tvScanResult.text.toString())
        assertEquals(listOf(own.path, device.path), scan.adapter.data.map { it.path })
        // Row 1 is the device song, so only it is selected; the own file must stay out of the
        // library.
        row(scan.binding.rvSong, 1).performClick()
        scan.binding.btnAddSelected.performClick()
        idle(5000) { scan.isFinishing }
        // Filtered to these two paths so songs other code put in the library do not count.
        val added = runBlocking { SongManager.getAll() }.filter { it.path == own.path || it.path == device.path }
        assertEquals(listOf("设备歌"), added.map { it.name })
        assertEquals(1, BackendServer.received("/parse/musicCover").size)
        assertTrue(add.isFinishing)
    }

    /** Adding scanned music when the cover request fails (the server answers 500): the add ends saying it failed, not that it worked. */
    @Test
    fun scanAddWhenCoverFails() {
        setUp()
        mediaStore(ffmpeg(File(app.getExternalFilesDir("Music"), "设备歌.mp3"), "-f", "lavfi", "-i", "sine=d=1"), "audio/mpeg", 2)
        BackendServer.fail("/parse/musicCover")
        start(AddMusicActivity::class.java).binding.llLocalScan.performClick()
        val scan = start(ScanResultActivity::class.java, nextStarted()!!)
        idle(5000) { scan.adapter.data.size == 1 }
        // Adds every row; with one device song listed, this reaches the failing cover request.
        scan.binding.btnAddAll.performClick()
        idle(5000) { scan.isFinishing }
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast())
    }

    /**
     * A share link (a web page) is parsed by /parse/video, the extraction screen downloads its video, and export
     * asks /parse/free, which blocks a non-member: VIP page, nothing saved.
     */
    @Test
    fun extractFromLink() {
        setUp()
        start(AddMusicActivity::class.java).binding.llExtractMusic.performClick()
        val select = start(SelectVideoActivity::class.java, nextStarted()!!)
        // The link tab, selected already, tapped again: no local-video picker.
        row(select.binding.recyclerView, 0).performClick()
        idle()
        // No popup means the local-video picker did not open.
        assertNull(shadowOf(app).latestPopupWindow)
        val link = fragment<LinkVideoFragment>(select)
        link.binding.linkEditText.setText("$base/share/s1")
        link.binding.textView3.performClick()
        // Waits up to 8 s for the /parse/video round trip and the launch that follows it.
        val next = started(8000)
        assertEquals("$base/share/s1", BackendServer.received("/parse/video").single()["url"])
        assertEquals("$base/media/s1.mp4", next.getStringExtra("path"))
        val extract = start(ExtractAudioActivity::class.java, next)
        // Waits for both the screen's play control and DownloadManager's finished flag before the
        // cache file is checked.
        idle(8000) { extract.binding.ivPlay.isEnabled && DownloadManager.isDownloadFinish }
        assertTrue(File(DownloadManager.cacheVideoPath).length() > 0)
        extract.binding.btnExport.performClick()
        // Export meets the gate first, and a non-member is sent to the VIP page instead of
        // extraction.
        assertEquals(VipActivity::class.java.name, started(3000).component!!.className)
        assertEquals(1, BackendServer.received("/parse/free").size)
        assertTrue(BackendServer.received("/parse/save").isEmpty())
        // A video the server no longer has (404) and one whose connection drops midway end in an error, not a finish.
        val heard = CopyOnWriteArrayList<String>()
        // Replaces DownloadManager's listener to record only outcome kinds; the copy-on-write list
        // tolerates adds from download threads while the test reads it.
        DownloadManager.setListener(object : DownloadManager.OnDownloadListener {
            override fun onProgress(progress: Int) {}
            override fun onError(message: String?) { heard.add("error") }
            override fun onFinish(path: String) { heard.add("finish") }
            override fun onCancel() {}
        })
        for (url in listOf("$base/media/gone.mp4", serveOnce(ByteArray(4000), length = 8000))) {
            heard.clear()
            // The trailing callback is ignored; outcomes are observed through the listener.
            DownloadManager.downloadFile(url, Constant.parentCropPath, "gone") {}
            idle(3000) { heard.isNotEmpty() }
            assertEquals(listOf("error"), heard.toList())
            assertFalse(DownloadManager.isDownloadFinish)
        }
    }

    /**
     * The extraction manager's own download (no screen starts it today): an error status or a dropped connection is an
     * error with nothing saved, and a second video cancels the first instead of writing into the same file.
     */
    @Test
    fun extractManagerDownload() {
        setUp()
        val heard = CopyOnWriteArrayList<String>()
        // Progress is recorded too, so later waits can tell that a download has begun.
        ExtractManager.setListener(object : ExtractManager.ExtractListener {
            override fun onProgress(progress: Int, progressTime: Long) { heard.add("progress") }
            override fun onError(message: String?) { heard.add("error") }
            override fun onFinish(path: String) { heard.add("finish") }
            override fun onCancel() {}
        })
        ExtractManager.extractAudio("$base/media/gone.mp4")
        idle(3000) { heard.isNotEmpty() }
        assertEquals(listOf("error"), heard.toList())
        // The failed download must leave no file in the crop folder.
        assertTrue(File(Constant.parentCropPath).list()!!.isEmpty())
        heard.clear()
        ExtractManager.extractAudio(serveOnce(ByteArray(4000), length = 8000))
        // Waits for the error itself, since progress from the half-sent body may come first;
        // lastOrNull then checks nothing followed it.
        idle(3000) { "error" in heard }
        assertEquals("error", heard.lastOrNull())
        // Each host holds back the second half of its body until its latch opens. Bodies of all 1s
        // and all 2s tell the two downloads apart on disk.
        val gates = List(2) { CountDownLatch(1) }
        val first = serveOnce(ByteArray(2000) { 1 }, gate = gates[0])
        val second = serveOnce(ByteArray(2000) { 2 }, gate = gates[1])
        heard.clear()
        ExtractManager.extractAudio(first)
        // The first download is streaming its first 1000 bytes before the second is asked for.
        idle(3000) { "progress" in heard }
        heard.clear()
        ExtractManager.extractAudio(second)
        idle(3000) { "progress" in heard }
        // The first host is released only after the second download began, so a first download
        // still running would write late; the second then completes.
        gates[0].countDown()
        idle(1000)
        gates[1].countDown()
        idle(3000) { ExtractManager.isDownloadFinish }
        val videos = File(Constant.parentCropPath).listFiles { f -> f.name.endsWith(".mp4") }!!.map { it.readBytes().toList() }
        // Some .mp4 in the crop folder must hold exactly the second body, 2000 bytes of 2; a file
        // mixing both bodies fails this.
        assertTrue(List(2000) { 2.toByte() } in videos)
    }

    /**
     * A device video with sound, listed on the local tab, opens the extraction screen as a local file; export
     * is behind the same gate, past which the extraction screen converts the file.
     */
    @Test
    fun extractFromLocalVideo() {
        setUp()
        // The space in the name must survive into the ffmpeg command later.
        val video = video(File(app.getExternalFilesDir("Movies"), "旅行 日记.mp4"))
        mediaStore(video, "video/mp4", 3)
        start(AddMusicActivity::class.java).binding.llExtractVideo.performClick()
        val all = fragment<AllVideoFragment>(start(SelectVideoActivity::class.java, nextStarted()!!))
        idle(5000) { all.adapter.data.isNotEmpty() }
        // realPath comes from the provider's _data column, the file's own path.
        assertEquals(listOf(video.path), all.adapter.data.map { it.realPath })
        row(all.binding.recyclerView, 0).performClick()
        val next = nextStarted()!!
        assertEquals(video.path, next.getStringExtra("path"))
        // isLocal tells the extraction screen the path is a file, not a URL.
        assertTrue(next.getBooleanExtra("isLocal", false))
        val extract = start(ExtractAudioActivity::class.java, next)
        idle(8000) { extract.binding.ivPlay.isEnabled }
        extract.binding.btnExport.performClick()
        assertEquals(VipActivity::class.java.name, started(3000).component!!.className)
        assertEquals(1, BackendServer.received("/parse/free").size)
        // Past the gate (a member), extraction hands ffmpeg the path whole, space and all.
        start(ExtractingActivity::class.java, Intent().putExtra("videoPath", video.path).putExtra("isLocal", true)
            .putExtra("format", "mp3").putExtra("bitRate", "320k").putExtra("fileName", "旅行日记").putExtra("author", "未知歌手"))
        // Started directly with the extras export would pass, skipping the gate; 20 s leaves room
        // for the ffmpeg conversion.
        assertEquals(ExtractFinishActivity::class.java.name, started(20000).component!!.className)
        // The output name is fileName plus the format's extension.
        assertTrue(File(Constant.parentAudioPath + "旅行日记.mp3").length() > 0)
    }

    /**
     * The trial tip fetches the sample link, which only /parse/freeVideo parses; the free extraction skips the
     * gate, converts (m4a, 192k) and crops (from 1 s) with ffmpeg, and ends on ExtractFinish with the song in the library.
     */
    @Test
    fun freeTrialExtraction() {
        setUp()
        start(AddMusicActivity::class.java).binding.tvExperienceTips.performClick()
        val link = fragment<LinkVideoFragment>(start(SelectVideoActivity::class.java, started(3000)))
        // The tip opens the link tab with the sample link already filled in.
        assertEquals("$base/share/s3", link.binding.linkEditText.text.toString())
        link.binding.textView3.performClick()
        val next = started(8000)
        assertEquals("$base/share/s3", BackendServer.received("/parse/freeVideo").single()["url"])
        assertTrue(next.getBooleanExtra("isFree", false))
        // Robolectric's retriever has no real metadata, so a 3000 ms duration is registered for
        // the downloaded path; it becomes endTime below.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(next.getStringExtra("path")),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        val extract = start(ExtractAudioActivity::class.java, next)
        idle(8000) { extract.binding.ivPlay.isEnabled }
        assertEquals("海风", extract.binding.tvSongName.text.toString())
        // Row 3 of the format list and row 1 of the bitrate list, which the extras check shows are
        // m4a and 192k.
        row(extract.binding.rvFormat, 3).performClick()
        row(extract.binding.rvBitRate, 1).performClick()
        // Moves the start by 1 s, so startTime becomes 1000 and the job needs cropping.
        extract.binding.btnLeftForward.performClick()
        extract.binding.btnExport.performClick()
        val job = started(3000)
        // Read through Bundle.get, so the times must be Longs to equal 1000L and 3000L.
        assertEquals(listOf("m4a", "192k", 1000L, 3000L, true),
            listOf("format", "bitRate", "startTime", "endTime", "isNeedCrop").map { job.extras!!.get(it) })
        val extracting = start(ExtractingActivity::class.java, job)
        val finish = started(20000)
        // The free path never asks /parse/free, yet still reports the save.
        assertTrue(BackendServer.received("/parse/free").isEmpty())
        assertEquals("海风", BackendServer.received("/parse/save").single()["songName"])
        val song = runBlocking { SongManager.getAll() }.single { it.name == "海风" }
        assertEquals("林小样", song.author)
        assertEquals(Constant.parentAudioPath + "海风.m4a", song.path)
        // The 3 s video cropped from 1000 to 3000 ms leaves about 2 s; 0.3 s allows for encoder
        // padding.
        assertEquals(2.0, probe(song.path, "format=duration").toDouble(), 0.3)
        val done = start(ExtractFinishActivity::class.java, finish)
        assertTrue(texts(done.window.decorView).contains("海风"))
        // Both earlier screens close once the finish screen is launched.
        assertTrue(extract.isFinishing && extracting.isFinishing)
    }

    /**
     * The keyword is searched page by page (/parse/freeSongSearch, type 0) until the server has no more; an item
     * opens extraction, and in quick mode the download first meets the gate, which blocks a non-member. A new search
     * replaces the list, each result once.
     */
    @Test
    fun onlineSearch() {
        setUp()
        val add = start(AddMusicActivity::class.java)
        add.binding.etSearch.setText("林小样")
        add.binding.btnSearch.performClick()
        val search = start(SearchActivity::class.java, nextStarted()!!)
        // End means the server reported no further page.
        idle(3000) { search.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // The second request's cursor, 15, follows the first page.
        assertEquals(listOf("0" to "林小样", "15" to "林小样"),
            BackendServer.received("/parse/freeSongSearch").map { it["cursor"] to it["keyword"] })
        assertEquals(listOf("海风", "归途"), search.adapter.data.map { it.songName })
        row(search.binding.searchResultList, 1).performClick()
        val next = nextStarted()!!
        assertEquals(ExtractAudioActivity::class.java.name, next.component!!.className)
        assertEquals("$base/media/s4.mp4", next.getStringExtra("path"))
        assertTrue(next.getBooleanExtra("isSearch", false))
        // The stored appInfo is switched to quick mode, so the same tap now meets the gate first.
        appInfo = appInfo.apply { dataDictionary.mode = "quick" }
        row(search.binding.searchResultList, 1).performClick()
        assertEquals(VipActivity::class.java.name, started(3000).component!!.className)
        // No DownloadDialog was shown, so nothing was downloaded.
        assertTrue(search.supportFragmentManager.fragments.none { it is DownloadDialog })
        // Past the gate (a member), the dialog downloads the video and converts it; a name with a space stays one path.
        var saved: String? = null
        // The dialog is shown directly, past the gate, for a copy of the first result whose name
        // has a space; the listener receives the saved path.
        DownloadDialog(search.adapter.data[0].copy(songName = "海风 现场版")).apply { listener = { saved = it } }.show(search)
        idle(20000) { saved != null }
        // The space is dropped from the saved file name.
        assertEquals(Constant.parentAudioPath + "海风现场版.mp3", saved)
        search.binding.searchEditText.setText("示例乐队")
        search.binding.searchEmptyText.performClick()
        // Four requests in all means both pages of the new keyword have arrived.
        idle(3000) { BackendServer.received("/parse/freeSongSearch").size >= 4 && search.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(listOf("0" to "示例乐队", "15" to "示例乐队"),
            BackendServer.received("/parse/freeSongSearch").drop(2).map { it["cursor"] to it["keyword"] })
        assertEquals(listOf("晨光", "夜航"), search.adapter.data.map { it.songName })
    }

    /** The preview opens the video view on the path; a tap on the cover closes it. */
    @Test
    fun videoPreview() {
        setUp()
        val video = video(File(app.getExternalFilesDir("Movies"), "预览.mp4"))
        val preview = start(VideoPreviewActivity::class.java, Intent().putExtra("path", video.path))
        // Waits until the player reaches state 2, the state asserted below.
        idle(3000) { preview.binding.videoPlayer.currentState == 2 }
        // The video manager's listener must be this very player.
        assertTrue(GSYVideoManager.instance().listener() === preview.binding.videoPlayer)
        assertEquals(2, preview.binding.videoPlayer.currentState)
        preview.binding.coverImage.performClick()
        assertTrue(preview.isFinishing)
    }

    /**
     * Recommended videos from /parse/recommendedSong in the ViewPager2; the first page plays, paging moves
     * playback, the end of a video (which the player stand-in never reaches by itself) moves on in list mode and
     * replays in the repeat mode the icon switches to; the last page loads more until the server has no more.
     */
    @Test
    fun recommendedVideos() {
        setUp()
        // Starts in list mode, since the mode is global and a test changes it below.
        recommendVideoPlayMode = 0
        val rec = start(RecommendVideoActivity::class.java)
        // step() rather than idle(), because playback starts after a delay that only advancing the
        // looper clock fires.
        step(5000) { GSYVideoManager.instance().playPosition == 0 }
        assertEquals(listOf("晨光", "夜航", "海风", "归途"), rec.adapter.data.map { it.songName })
        rec.binding.viewPager.currentItem = 1
        step(3000) { GSYVideoManager.instance().playPosition == 1 }
        assertEquals(1, GSYVideoManager.instance().playPosition)
        player(rec, 1).onAutoCompletion()
        step(3000) { GSYVideoManager.instance().playPosition == 2 }
        assertEquals(2, rec.binding.viewPager.currentItem)
        player(rec, 2).playModeIcon.performClick()
        assertEquals(1, recommendVideoPlayMode)
        player(rec, 2).onAutoCompletion()
        // In repeat mode nothing should move: after 1 s the pager is still on page 2 and the
        // player in state 2.
        step(1000)
        assertEquals(2, rec.binding.viewPager.currentItem)
        assertEquals(2, player(rec, 2).currentState)
        // The last of four pages triggers loading more.
        rec.binding.viewPager.currentItem = 3
        step(3000) { rec.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // The second cursor, 4, follows the four items of the first page.
        assertEquals(listOf("0", "4"), BackendServer.received("/parse/recommendedSong").map { it["cursor"] })
        assertEquals(LoadMoreStatus.End, rec.adapter.loadMoreModule.loadMoreStatus)
    }

    /** After the agreed first start: the app info as the splash screen stores it, the storage grants given. */
    private fun setUp() {
        // The backend comes first, so the app is initialised against this server.
        base = AppTest.backend()
        AppTest.agreed()
        appInfo = runBlocking { NetManager.getAppInfo()() }.data!!
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /** The next activity the app starts, waited for. */
    private fun started(ms: Long): Intent {
        var next: Intent? = null
        // The intent is kept inside the condition because nextStartedActivity removes it from the
        // queue. If nothing starts within ms, the !! fails the test.
        idle(ms) { nextStarted()?.also { next = it } != null }
        return next!!
    }

    /** Steps the main looper and its clock (the recommend page starts playback after a delay). */
    private fun step(ms: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        do {
            // idleFor advances the fake clock 100 ms each pass, so delayed posts run. Unlike
            // idle(), there is no final pass after the deadline.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** The video player of this page. */
    private fun player(rec: RecommendVideoActivity, position: Int) = (rec.binding.viewPager.getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(position)!!.itemView.findViewById<SampleCoverVideo>(R.id.videoPlayer)!!

    /** One value ffprobe reads from this file. */
    private fun probe(path: String, entry: String): String =
        ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", entry, "-of", "default=nw=1:nk=1", path)
            .start().inputStream.bufferedReader().readText().trim()

    /**
     * The first fragment of type T; throws if the activity holds none.
     */
    private inline fun <reified T> fragment(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().first()

    /** The laid-out row of this adapter position. */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * A video host on localhost answering one request: it announces [length] bytes of video/mp4, sends the first half of
     * [body], the rest once [gate] opens, and closes (early, when [length] is more than [body]).
     */
    private fun serveOnce(body: ByteArray, length: Int = body.size, gate: CountDownLatch = CountDownLatch(0)): String {
        // Port 0 picks a free port; backlog 1 on loopback only.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            // runCatching swallows failures such as the client disconnecting while the host waits.
            runCatching {
                // The server socket closes once its one connection is accepted, so a second
                // request is refused. The connection closes when the block ends, cutting the
                // response short when length exceeds the body.
                server.use { it.accept() }.use { socket ->
                    socket.getInputStream().read(ByteArray(8192))
                    val out = socket.getOutputStream()
                    out.write("HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\nContent-Length: $length\r\n\r\n".toByteArray())
                    // The first half is flushed before waiting, so the client sees progress while
                    // the latch is closed.
                    out.write(body, 0, body.size / 2)
                    out.flush()
                    gate.await()
                    out.write(body, body.size / 2, body.size - body.size / 2)
                }
            }
        }
        // The host ignores the request path; any URL on this port gets the same answer.
        return "http://127.0.0.1:${server.localPort}/video.mp4"
    }

    /** A short video with a sound track, made with /usr/bin/ffmpeg. */
    private fun video(out: File) = ffmpeg(out, "-f", "lavfi", "-i", "color=c=blue:s=160x120:r=10:d=3", "-f", "lavfi", "-i", "sine=d=3",
        "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest")

    /** Makes [out] with /usr/bin/ffmpeg from these inputs. */
    private fun ffmpeg(out: File, vararg input: String): File {
        out.parentFile!!.mkdirs()
        // -y overwrites the file; merging stderr into stdout puts ffmpeg's messages into the
        // assertion message below.
        val p = ProcessBuilder(listOf("/usr/bin/ffmpeg", "-hide_banner", "-loglevel", "error", "-y", *input, out.path))
            .redirectErrorStream(true).start()
        // The output is read before waitFor, so a full pipe cannot stall the process.
        assertEquals(p.inputStream.bufferedReader().readText(), 0, p.waitFor())
        return out
    }

    /**
     * The device's media store holding this one file (media_type 2 audio, 3 video), as PictureSelector queries it; a
     * video is known to have sound, as the test made it.
     */
    private fun mediaStore(file: File, mime: String, type: Int) {
        val columns = arrayOf("_id", "_data", "mime_type", "width", "height", "duration", "_size", "bucket_display_name",
            "_display_name", "bucket_id", "date_added", "orientation", "media_type", "date_modified")
        // Values line up with the columns; size 160x120 and duration 3000 are fixed whatever the
        // file.
        val row = arrayOf<Any?>(1L, file.path, mime, 160, 120, 3000L, file.length(), file.parentFile!!.name, file.name, 7L, 0L, 0, type, 0L)
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
                MatrixCursor(columns).apply { if (args?.contains(type.toString()) != false) addRow(row) }
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // Keyed by the same data source the app builds from the path as a Uri, so its retriever
        // reports a sound track.
        if (type == 3) ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(file.path)),
            MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes")
    }
}
