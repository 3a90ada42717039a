/*
 * Builds MusicPlayerService with Robolectric, hands its binder to PlayerManager and plays one song
 * first stored through SongManager. The test then opens the lyric error dialog and clicks its
 * views by their text. Picking early lyrics and 1.5 s must give -1500 ms on the playing song at
 * once and, after waiting, on the stored row. PlayerManager keeps the binder in a shared member,
 * so unbind clears it and destroys the service after each test.
 */
package com.solvenia.ct.player

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.solvenia.ct.AppTest
import com.solvenia.ct.IMusicService
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.manager.DialogManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The lyric report's "歌词不同步" choice: the sync dialog's direction and seconds become the song's lyric offset. */
@RunWith(RobolectricTestRunner::class)
class LyricsSyncTest {

    private val controller = Robolectric.buildService(MusicPlayerService::class.java)

    @After
    fun unbind() {
        PlayerManager.mService = null
        controller.destroy()
    }

    private lateinit var activity: AppCompatActivity

    /** The view of the open dialog that shows [text]. */
    private fun find(text: String, view: View = activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(text, view.getChildAt(it)) }
        else -> null
    }

    private fun click(text: String) {
        // The shadow clock is moved a full second after each click, so work the click posted with
        // a delay of up to a second is due when AppTest.idle runs.
        find(text)!!.performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        AppTest.idle()
    }

    @Test
    fun earlyLyricsBecomeANegativeOffsetInThePlayerAndTheLibrary() {
        // Every MediaPlayer reports a 10 s length, the same as the song's duration.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        PlayerManager.mService = controller.create().get().onBind(Intent()) as IMusicService
        val song = SongBean("夜航", "示例乐队", "/music/2.mp3", 10_000L, lyrics = "[00:01.00]夜色里的航线")
        // The song is inserted first so it carries the database id that getById later looks up.
        song.songId = runBlocking { SongManager.insert(song) }.toInt()
        PlayerManager.musicService!!.playList(mutableListOf(song), 0, -1)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        DialogManager.showLyricsErrorDialog(activity, PlayerManager.currentSong())
        AppTest.idle()
        click("歌词不同步")
        click("歌词快了")
        // The plus sign is the full-width character, and find matches text exactly, so it must be
        // given as shown.
        repeat(3) { click("＋") }
        assertNotNull(find("1.5"))
        click("确定")

        // 歌词快了 gives a negative offset, so 1.5 s becomes -1500 ms.
        assertEquals(-1_500L, PlayerManager.currentSong()!!.lyricsOffset)
        // The in-memory song changes at once, but the stored row is read only once AppTest.idle's
        // condition sees its offset leave 0.
        AppTest.idle(5_000) { runBlocking { SongManager.getById(song.songId.toString()) }!!.lyricsOffset != 0L }
        assertEquals(-1_500L, runBlocking { SongManager.getById(song.songId.toString()) }!!.lyricsOffset)
    }
}
