/*
 * Plays real WAV files through MusicPlayerService under Robolectric. The tests check what the
 * player, the screens and Room show for playback, the queue, lyrics, the sleep timer and the lock
 * screen. playFromLibrary builds the library, binds the service to MainActivity and taps the first
 * song. Every MediaPlayer the service creates is collected in players, and playing reads the last
 * one's shadow state. pass advances the main looper clock so progress, timers and tap debounce
 * move on. Each screen or service a test opens pushes a close action onto closing, and these run
 * in reverse after the test.
 */
package com.solvenia.ct

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import com.common.frame.utils.TimeUtil
import com.common.frame.widget.CommonTipsDialog
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.constant.lastCustomTime
import com.solvenia.ct.constant.playMode
import com.solvenia.ct.constant.songSortOrder
import com.solvenia.ct.db.AppDb
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.player.MusicPlayerService
import com.solvenia.ct.player.playqueue.PlayQueueManager
import com.solvenia.ct.ui.main.MainActivity
import com.solvenia.ct.ui.play.LockScreenPlayActivity
import com.solvenia.ct.ui.play.PlayFragment
import com.solvenia.ct.ui.play.PlayMusicDialog
import com.solvenia.ct.ui.play.TimeCloseActivity
import com.solvenia.ct.widget.EditSongInfoDialog
import com.solvenia.ct.widget.LyricsErrorDialog
import com.solvenia.ct.widget.LyricsSyncDialog
import com.solvenia.ct.widget.PlayListDialog
import com.solvenia.ct.widget.SongMoreActionDialog
import com.solvenia.ct.widget.TimeCloseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * Playing music, lyrics, the sleep timer and the lock screen: songs with real audio
 * files in the library, MainActivity binding MusicPlayerService, and a tap on a song to play it.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    private val app get() = AppTest.app
    /**
     * Filled by the shadow create listener. The last entry is the player the service is using now.
     */
    private val players = mutableListOf<MediaPlayer>()
    private lateinit var service: MusicPlayerService
    private lateinit var main: MainActivity
    /**
     * Close actions in opening order. close runs them backwards, so screens close before the
     * service they bind.
     */
    private val closing = mutableListOf<() -> Unit>()

    /** The audio file the service's player has open, and whether it plays. */
    private fun playing(): Pair<DataSource?, Boolean> =
        shadowOf(players.last()).let { it.dataSource to (it.state == State.STARTED) }

    private fun source(song: SongBean) = DataSource.toDataSource(song.path)

    /** Lets [ms] of clock pass on the main looper (player progress, timers, click debounce). */
    private fun pass(ms: Long) {
        // Moves the looper clock by ms, then idles briefly so background work posted in that time
        // lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppTest.idle(100)
    }

    /** The fragment of type T on this screen: a dialog it shows, a dialog's dialog or page. */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T =
        all(supportFragmentManager).filterIsInstance<T>().last()

    /**
     * Walks every fragment and, recursively, its child fragments, so find also sees dialogs shown
     * by dialogs and pages inside pagers. find takes the last match.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The song as Room holds it. */
    private fun stored(song: SongBean) = runBlocking { SongManager.getAll() }.first { it.songId == song.songId }

    /** The texts the view draws. */
    private fun drawn(view: View): List<String> = mutableListOf<String>().also { texts ->
        view.draw(object : Canvas() {
            // Only this String overload is recorded; text drawn through other drawText overloads
            // is not collected.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                texts += text
            }
        })
    }

    /** A finger drag on the view by dy pixels. */
    private fun drag(view: View, dy: Float) {
        // All three events share one timestamp. The finger goes down at x 10, y 400, then moves
        // and lifts at 400 plus dy.
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 400f + y, 0))
        }
    }

    /**
     * A library of just these songs (4 s WAV files in the app's Audio folder, the first the
     * newest), MainActivity started, binding the player service, and a tap on the first song.
     */
    private fun playFromLibrary(vararg names: Pair<String, String>, lyrics: String = ""): List<SongBean> {
        AppTest.backend()
        AppTest.agreed()
        // Loop mode and newest-first sort fix the order that the queue and the list start in.
        playMode = PlayQueueManager.PLAY_MODE_LOOP
        songSortOrder = 0
        MyApp.requestViVoMusicFinish = true // the splash's import of starter songs is over
        // Room's clearAllTables refuses the main thread, so it runs on Dispatchers.IO.
        runBlocking(Dispatchers.IO) { AppDb.get(app).clearAllTables() }
        val songs = names.mapIndexed { i, (name, singer) ->
            val file = File(Constant.parentAudioPath, "$name.wav")
            RandomAccessFile(file, "rw").use { wav ->
                val data = 8000 * 2 * 4
                val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                    .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
                    .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
                    .put("data".toByteArray()).putInt(data)
                wav.write(header.array())
                wav.write(ByteArray(data))
            }
            // Each later song is 1000 ms older, so the first name sorts first under newest-first.
            // The 4000 ms duration matches the file.
            val song = SongBean(name, singer, file.path, 4000, timestamp = System.currentTimeMillis() - i * 1000, lyrics = lyrics)
            song.apply { songId = runBlocking { SongManager.insert(song) }.toInt() }
        }
        // The player opens the WAV files of the Audio folder (also after a rename); 16 bytes a ms.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            File(Constant.parentAudioPath).listFiles()!!.firstOrNull { DataSource.toDataSource(it.path) == source }
                ?.let { ShadowMediaPlayer.MediaInfo(((it.length() - 44) / 16).toInt(), 0) }
        }
        // Records every player the service creates, including new ones made for later songs.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // Built by hand and its binder registered for the component, so MainActivity's bind
        // reaches this service.
        val serviceControl = Robolectric.buildService(MusicPlayerService::class.java).create()
        service = serviceControl.get()
        closing += { serviceControl.destroy() }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicPlayerService::class.java), service.onBind(null)
        )
        main = open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        // Waits up to 1000 ms for the list to show every song, then finds the first song's row by
        // songId and taps its content.
        AppTest.idle(1000) { main.mainSongFragment.adapter.data.size == songs.size }
        val row = main.mainSongFragment.adapter.data.indexOfFirst { it.songId == songs[0].songId }
        main.mainSongFragment.binding.recyclerView.findViewHolderForAdapterPosition(row)!!
            .itemView.findViewById<View>(R.id.clContent)!!.performClick()
        pass(100)
        return songs
    }

    /** Starts the screen by the intent the app sent, as the system would; it is closed after the test. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        // Fails unless the intent names the expected screen, so a tap that started another
        // activity, or none, is caught here.
        assertEquals(type.name, intent?.component?.className)
        val control = Robolectric.buildActivity(type, intent).setup()
        // The close action is queued before the screen settles, so the screen is closed even when
        // a later assertion fails.
        closing += { control.pause().stop().destroy() }
        pass(100)
        return control.get()
    }

    /** Screens and services a test started are closed after it, so they leave no listeners behind. */
    @After
    fun close() = closing.reversed().forEach { it() }

    @Test
    fun playMusic() {
        val songs = playFromLibrary("早晨的歌" to "甲", "午后的歌" to "乙", "夜里的歌" to "丙")
        assertEquals(source(songs[0]) to true, playing())
        assertTrue(main.binding.ivPlay.isSelected)
        // The foreground notification's big view is inflated into a throwaway parent so its texts
        // can be read.
        val notification = shadowOf(service).lastForegroundNotification
        assertTrue("早晨的歌" in AppTest.texts(notification.bigContentView.apply(app, FrameLayout(app))))

        // The full player opens from the mini bar; progress reaches its seek bar.
        main.binding.layoutPlayBar.performClick()
        // After one second of clock the seek bar reads about 1000, within 100 either way.
        pass(1000)
        val player = main.find<PlayMusicDialog>().binding
        assertTrue(player.seekBar.progress in 900..1100)
        player.ivNext.performClick()
        pass(100)
        assertEquals(source(songs[1]) to true, playing())
        assertEquals("午后的歌", main.find<PlayFragment>().binding.tvName.text.toString())
        // Setting progress alone does not seek. The stop-tracking callback is what moves the
        // player, to 3000 of 4000 ms.
        player.seekBar.progress = 3000
        shadowOf(player.seekBar).onSeekBarChangeListener.onStopTrackingTouch(player.seekBar)
        pass(100)
        assertTrue(players.last().currentPosition in 3000..3200)
        // Loop -> random -> repeat one: the song that ends starts again.
        player.ivMode.performClick()
        // The gap between the two mode taps lets the click debounce pass, so the second tap lands
        // on repeat one.
        pass(600)
        player.ivMode.performClick()
        // From about 3000 ms the 4000 ms song ends within this second and restarts. The same
        // source therefore plays less than 1000 ms in.
        pass(1000)
        assertEquals(source(songs[1]) to true, playing())
        assertTrue(players.last().currentPosition < 1000)
        // The play button now pauses: same source, no longer started.
        player.ivPlay.performClick()
        pass(100)
        assertEquals(source(songs[1]) to false, playing())

        // The queue: jump to a row, remove one, and the saved queue comes back in a new service.
        player.ivQueue.performClick()
        pass(100)
        val queue = main.find<PlayListDialog>()
        // Row 2 is the third song in loop order, and tapping it plays that song.
        queue.binding.playlistView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        pass(100)
        assertEquals(source(songs[2]) to true, playing())
        // Removing row 0 drops the first song, leaving two, with the current song unchanged.
        queue.binding.playlistView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete)!!.performClick()
        pass(100)
        assertEquals("当前播放列表  (2)", queue.binding.nameText.text.toString())
        assertEquals(songs[2].name, queue.adapter.data[queue.adapter.position].name)
        // A second service instance loads the saved queue in the background. It holds the two
        // remaining songs and the same current song.
        val restarted = Robolectric.buildService(MusicPlayerService::class.java).create()
        AppTest.idle(1000) { restarted.get().currentSong != null }
        assertEquals(songs.drop(1).map { it.name }, restarted.get().playQueue.map { it.name })
        assertEquals(songs[2].name, restarted.get().currentSong?.name)
        restarted.destroy()
        // Clearing the queue stops playback and empties the mini bar.
        queue.binding.ivDelete.performClick()
        pass(100)
        main.find<CommonTipsDialog>().binding.confirmText.performClick()
        pass(100)
        assertFalse(playing().second)
        assertNull(service.currentSong)
        assertEquals(0, main.playAdapter.itemCount)
    }

    @Test
    fun lyrics() {
        // A song the lyric service does not know under this name.
        val song = playFromLibrary("夜航(现场)" to "未知")[0]
        main.binding.layoutPlayBar.performClick()
        // The page shows the want-lyrics link after the first lyrics request has reached the
        // backend.
        AppTest.idle(2000) { BackendServer.received("/parse/Lyrics").isNotEmpty() }
        pass(100)
        val page = main.find<PlayFragment>().binding
        assertEquals(View.VISIBLE, page.tvWantLyrics.visibility)

        // Name and singer edited: searched again, stored and shown.
        page.tvWantLyrics.performClick()
        pass(100)
        // A confirmation comes before the edit dialog. The edited title is what the next lyrics
        // request sends.
        main.find<CommonTipsDialog>().binding.confirmText.performClick()
        pass(300)
        main.find<EditSongInfoDialog>().binding.run {
            etSongName.setText("夜航")
            etSingerName.setText("示例乐队")
            btnRight.performClick()
        }
        // Waits for Room to hold lyrics containing this line, then checks the request's title and
        // that the lyric view draws the line.
        AppTest.idle(2000) { stored(song).lyrics?.contains("夜色里的航线") == true }
        assertEquals("夜航", BackendServer.received("/parse/Lyrics").last()["title"])
        pass(100)
        assertTrue("夜色里的航线" in drawn(page.lyricView))

        // Dragged to the last line: playback goes there.
        drag(page.lyricView, -5000f)
        pass(100)
        assertTrue(players.last().currentPosition in 3000..3600)

        // Out of sync: 1 s early.
        page.tvLyricsError.performClick()
        pass(100)
        main.find<LyricsErrorDialog>().binding.tvLyricsNoSync.performClick()
        pass(100)
        // Checking the early box and tapping add twice should store an offset of -1000 ms once
        // saved.
        main.find<LyricsSyncDialog>().binding.run {
            checkBoxFast.isChecked = true
            tvAdd.performClick()
            tvAdd.performClick()
            btnRight.performClick()
        }
        AppTest.idle(1000) { stored(song).lyricsOffset == -1000L }
        assertEquals(-1000L, stored(song).lyricsOffset)

        // Wrong lyrics: reported, cleared and hidden.
        pass(600)
        page.tvLyricsError.performClick()
        pass(100)
        main.find<LyricsErrorDialog>().binding.tvLyricsError.performClick()
        // Waits for an event whose body carries the error text and for Room's lyrics to be
        // emptied; the lyric view is then hidden.
        AppTest.idle(2000) { BackendServer.received("/event/save").any { "歌词错误" in it["body"]!! } && stored(song).lyrics == "" }
        assertEquals("", stored(song).lyrics)
        assertEquals(View.GONE, page.lyricView.visibility)
    }

    @Test
    fun sleepTimer() {
        playFromLibrary("睡前的歌" to "丁")
        // Zero, so the minutes remembered below can only come from this test.
        lastCustomTime = 0
        main.binding.layoutPlayBar.performClick()
        pass(100)
        main.find<PlayMusicDialog>().binding.ivMore.performClick()
        pass(100)
        // Row 3 of the more-actions list starts the timer screen.
        main.find<SongMoreActionDialog>().binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val timer = open(TimeCloseActivity::class.java, AppTest.nextStarted())

        // A custom minute: playback stops when it is up, and the minutes are remembered.
        timer.binding.clCustomTime.performClick()
        pass(100)
        timer.find<TimeCloseDialog>().binding.run {
            // One minute: still playing at 59 s, stopped by 61 s.
            inputText.setText("1")
            subtitleText.performClick()
        }
        pass(59_000)
        assertTrue(playing().second)
        pass(2_000)
        assertFalse(playing().second)
        assertFalse(main.binding.ivPlay.isSelected)
        timer.binding.clCustomTime.performClick()
        pass(100)
        val again = timer.find<TimeCloseDialog>().binding
        // Reopening the custom dialog shows the minutes entered before.
        assertEquals("1", again.inputText.text.toString())

        // Set again and turned off: playback goes on.
        main.binding.ivPlay.performClick()
        again.subtitleText.performClick()
        timer.binding.clNotOpen.performClick()
        pass(61_000)
        assertTrue(playing().second)
    }

    @Test
    fun lockScreen() {
        // Two lyric lines, at 0 and 2 s; the lock screen should draw the first one at the start.
        val songs = playFromLibrary("晨光" to "示例乐队", "海风" to "林小样", lyrics = "[00:00.00]歌词第一行\n[00:02.00]歌词第二行")
        // Screen off makes the app start the lock-screen activity, which is opened here from the
        // started intent.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        pass(100)
        val lock = open(LockScreenPlayActivity::class.java, AppTest.nextStarted())
        assertEquals("晨光", lock.binding.titleText.text.toString())
        val now = System.currentTimeMillis()
        // The current minute and the one two seconds earlier are both accepted, in case the clock
        // text was set just before the minute turned.
        val clock = listOf(now - 2000, now).map { TimeUtil.getTime(it, TimeUtil.DATE_FORMAT_HHMM) }
        assertTrue(lock.binding.timeText.text.toString() in clock)
        assertTrue("歌词第一行" in drawn(lock.binding.lyricView))

        // Play pauses the first song. Next then plays the second and updates the title, and
        // previous returns to the first, playing.
        lock.binding.playButton.performClick()
        pass(100)
        assertEquals(source(songs[0]) to false, playing())
        lock.binding.nextButton.performClick()
        pass(100)
        assertEquals(source(songs[1]) to true, playing())
        assertEquals("海风", lock.binding.titleText.text.toString())
        lock.binding.previousButton.performClick()
        pass(100)
        assertEquals(source(songs[0]) to true, playing())

        // Slid to the right: the screen closes.
        val t = SystemClock.uptimeMillis()
        // A horizontal drag from x 10 to 2000 at a fixed y slides the screen away, and after 500
        // ms it is finishing.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 2000f, MotionEvent.ACTION_UP to 2000f)) {
            lock.binding.touchView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 300f, 0))
        }
        pass(500)
        assertTrue(lock.isFinishing)
    }
}
