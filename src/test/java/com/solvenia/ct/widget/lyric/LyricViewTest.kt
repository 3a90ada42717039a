/*
 * Tests LyricView's static LRC helpers directly, a sized view through raw touch events, and the
 * line shown while MusicPlayerService plays. That line is read from the single TextView the
 * service adds to the WindowManager. Only the last test binds the service: bind allows overlays
 * and turns on showLockScreenLyric before creating it, and unbind undoes this only when bind ran.
 * Playing time is moved on by idling the main looper for a span of milliseconds.
 */
package com.solvenia.ct.widget.lyric

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.TextView
import com.solvenia.ct.IMusicService
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.showLockScreenLyric
import com.solvenia.ct.player.MusicPlayerService
import com.solvenia.ct.player.PlayerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** LRC parsing, the line shown at a time, choosing a line by dragging, and the lyric offset while a song plays. */
@RunWith(RobolectricTestRunner::class)
class LyricViewTest {

    @Test
    fun lrcTagsGiveTheTimesOfTheirLines() {
        val lines = LyricView.parseLyric(
            "[ti:夜航]\n[ar:示例乐队]\n[00:03.25][01:02.345] 灯塔一闪一闪 \n[00:01.5]夜色里的航线\nuntimed\n[00:00]"
        )
        // Two-digit fractions are hundredths (03.25 gives 3250), three digits are milliseconds
        // (01:02.345 gives 62345) and one digit is tenths (00:01.5 gives 1500). A line with two
        // tags becomes two lines, and [ti:] and [ar:] tags and untimed text are dropped. [00:00]
        // with no text gives an empty line at 0. Text is trimmed and lines are sorted by time.
        assertEquals(listOf(0L, 1_500L, 3_250L, 62_345L), lines.map { it.time })
        assertEquals(listOf("", "夜色里的航线", "灯塔一闪一闪", "灯塔一闪一闪"), lines.map { it.text })
        // Without the 0 ms line the first line is at 1500, so 1499 falls before every line:
        // indexAt gives -1 and lineAt null.
        assertEquals(-1, LyricView.indexAt(lines.drop(1), 1_499))
        assertNull(LyricView.lineAt(lines.drop(1), 1_499))
        // A line stays current until the next line's time: 3249 still gives the 1500 line, and
        // 3250 switches.
        assertEquals("夜色里的航线", LyricView.lineAt(lines, 3_249))
        assertEquals("灯塔一闪一闪", LyricView.lineAt(lines, 3_250))
        // Text with no time tags gives no lines at all.
        assertEquals(emptyList<LyricView.LyricLine>(), LyricView.parseLyric("暂无歌词"))
    }

    @Test
    fun draggingTwoLinesUpReportsThatLinesTime() {
        val view = LyricView(RuntimeEnvironment.getApplication())
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
        view.setLyricContent("[00:00.00]第一行\n[00:10.00]第二行\n[01:10.50]第三行\n[02:00.00]第四行")
        var chosen: Pair<Long, String>? = null
        view.setOnPlayerClickListener { time, text -> chosen = time to text }
        val density = view.resources.displayMetrics.density
        // The test takes a row as 32 dp, so the drag below spans two rows in pixels only while the
        // view's row height matches this.
        val lineHeight = 32 * density
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = view.onTouchEvent(MotionEvent.obtain(t, t, action, 240f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 600f)
        // The first move goes one pixel past the system's scaled touch slop before the real
        // distance is covered.
        touch(MotionEvent.ACTION_MOVE, 600f - slop - 1)
        touch(MotionEvent.ACTION_MOVE, 600f - 2 * lineHeight)
        touch(MotionEvent.ACTION_UP, 600f - 2 * lineHeight)
        // Two rows up from the first line reaches the third, at 1:10.50, which is 70500 ms. The
        // text passed back is that time as mm:ss with the fraction dropped, not the lyric.
        assertEquals(70_500L to "01:10", chosen)
    }

    /**
     * Created only in bind, so tests that never call bind leave it unstarted.
     */
    private val controller = Robolectric.buildService(MusicPlayerService::class.java)
    private val service get() = controller.get()

    private fun bind() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        // Overlay permission is granted in the shadow settings so the service can add its floating
        // lyric window.
        ShadowSettings.setCanDrawOverlays(true)
        showLockScreenLyric = true
        PlayerManager.mService = controller.create().get().onBind(Intent()) as IMusicService
    }

    @After
    fun unbind() {
        // Only a test that called bind has a service to tear down and settings to reset.
        if (PlayerManager.mService == null) return
        PlayerManager.mService = null
        showLockScreenLyric = false
        controller.destroy()
    }

    private fun play(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The desktop lyric, the floating line the service shows over other apps. */
    private fun desktopLyric(): String {
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // single() requires exactly one view in the window manager, the lyric line.
        return (windows.views.single() as TextView).text.toString()
    }

    @Test
    fun shownLineFollowsPositionPlusOffset() {
        bind()
        val song = SongBean(
            "夜航", "示例乐队", "/music/2.mp3", 10_000L, songId = 2,
            lyrics = "[00:01.00]夜色里的航线\n[00:02.00]灯塔一闪一闪\n[00:03.00]我们慢慢靠岸", lyricsOffset = -1_500L
        )
        PlayerManager.musicService!!.playList(mutableListOf(song), 0, -1)
        // After about 2.6 s of play, the -1500 offset looks up about 1.1 s, which is past the 1.0
        // s line and before the 2.0 s one.
        play(2_600)
        // At 2.5 s, 1.5 s early lyrics show the line of 1.0 s
        assertEquals("夜色里的航线", desktopLyric())
        // The offset the sync dialog saves reaches the playing song
        PlayerManager.updateSong(song.copy(lyricsOffset = 1_000L))
        // About 3.1 s into play, the +1000 offset looks up about 4.1 s, which is after the last
        // line at 3.0 s, so that line shows.
        play(500)
        assertEquals("我们慢慢靠岸", desktopLyric())
    }
}
