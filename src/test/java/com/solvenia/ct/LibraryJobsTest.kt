/*
 * Drives the app through Robolectric as a user would for the first start, the guide pages, the
 * song library and the song lists, and checks the screens, Room and the fake backend against each
 * other. Each test first resets stored settings and tables with newInstall or library. It then
 * opens screens with open or main, taps through helpers that advance the main looper, and reads
 * the started-activity queue with next or opened. Every activity and service controller a test
 * creates is kept in started or services and torn down in destroy, so no screen outlives its test.
 */
package com.solvenia.ct

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.solvenia.ct.AppTest.app
import com.solvenia.ct.AppTest.idle
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.canRequestViVoMusic
import com.solvenia.ct.constant.isFirstStart
import com.solvenia.ct.constant.isShowAgreement
import com.solvenia.ct.constant.songMenuSortOrder
import com.solvenia.ct.constant.songSortOrder
import com.solvenia.ct.db.AppDb
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.db.SongMenuManager
import com.solvenia.ct.player.MusicPlayerService
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.ui.guide.GuideActivity
import com.solvenia.ct.ui.main.MainActivity
import com.solvenia.ct.ui.main.MainSongMenuFragment
import com.solvenia.ct.ui.manage.ManageSongActivity
import com.solvenia.ct.ui.manage.ManageSongMenuActivity
import com.solvenia.ct.ui.song.AddEditSongMenuActivity
import com.solvenia.ct.ui.song.SongMenuDetailActivity
import com.solvenia.ct.ui.splash.SplashActivity
import com.solvenia.ct.widget.AddToSongMenuDialog
import com.solvenia.ct.widget.AgreementDialog
import com.solvenia.ct.widget.SetSongSortDialog
import com.solvenia.ct.widget.SongListDialog
import com.zhpan.bannerview.BannerViewPager
import java.io.File
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** First start, guide, song library, song lists, manage songs. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    /**
     * Controllers of every activity opened through open, in start order; destroy empties the list.
     */
    private val started = mutableListOf<ActivityController<*>>()
    /**
     * Service controllers created by main, kept so the bound music service is destroyed with the
     * test.
     */
    private val services = mutableListOf<ServiceController<*>>()

    /** Activities left alive would still hear the app's events in later tests. */
    @After
    fun destroy() {
        // Each controller is closed inside runCatching, so one that already finished or throws
        // does not leave the rest running.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        services.forEach { runCatching { it.destroy() } }
        services.clear()
    }

    /** A new install as far as these jobs read it. Settings and database outlive a test in the shared sandbox. */
    private fun newInstall() {
        // Agreement not yet accepted and first start pending, so the splash shows the agreement
        // dialog and then goes to the guide.
        isShowAgreement = false
        isFirstStart = true
        // Lets the start sequence request the starter songs again. Both sort orders go back to
        // index 0, which is newest first in the library test.
        canRequestViVoMusic = true
        songSortOrder = 0
        songMenuSortOrder = 0
        // Runs on Dispatchers.IO because Room's clearAllTables refuses the main thread, and these
        // tests run on it.
        runBlocking(Dispatchers.IO) { AppDb.get(app).clearAllTables() }
    }

    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        // setClass gives a launcher intent an explicit component. setup takes the activity through
        // create, start and resume before the looper is idled.
        val controller = Robolectric.buildActivity(type, intent.setClass(app, type)).setup()
        started += controller
        idle()
        return controller.get()
    }

    /** The launcher's start: the activity the manifest names for MAIN/LAUNCHER. */
    private fun launch(): SplashActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Resolving through the package manager checks the manifest entry itself, not just that
        // SplashActivity can be built.
        val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, name)
        return open(SplashActivity::class.java, launcher)
    }

    /** Waits for the next activity the app starts and returns its class name. */
    private fun next(ms: Long = 8000): String? {
        // peekNextStartedActivity leaves the intent queued while waiting, and the next line takes
        // it off, so a later call sees only newer starts. Returns null when nothing starts within
        // ms, which the 300 ms check after refusing relies on.
        idle(ms) { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** The state after the start sequence (agreed, no guide, starter request done) and [songs] in Room. */
    private fun library(vararg songs: SongBean): List<SongBean> {
        // Starts the fake backend before settings are reset, then marks the agreement accepted and
        // the starter request finished so the splash goes straight on.
        AppTest.backend()
        newInstall()
        AppTest.agreed()
        MyApp.requestViVoMusicFinish = true
        val audio = File(Constant.parentAudioPath, "tone.mp3")
        // Writes a one-second 440 Hz sine to tone.mp3. The test needs ffmpeg at this path and
        // fails here on any non-zero exit code.
        val ffmpeg = ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", audio.path)
        assertEquals(0, ffmpeg.inheritIO().start().waitFor())
        return songs.map { song ->
            song.path = File(Constant.parentAudioPath, song.name + ".mp3").path
            // Each song gets its own copy named after the song, so deleting one song's file leaves
            // the others in place.
            audio.copyTo(File(song.path), overwrite = true)
            // Registers the copy with the shadow player as 1000 ms long with no preparation delay,
            // matching the tone, so playback can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(1000, 0))
            runBlocking {
                // position comes from the next sort order before insert, and songId from the row
                // id Room returns. The same beans are returned with both set.
                song.position = SongManager.getNextSortOrder()
                song.songId = SongManager.insert(song).toInt()
            }
            song
        }
    }

    /** MainActivity as the launcher leaves it, with the music service it starts and binds. */
    private fun main(): MainActivity {
        // The service is built by hand and its binder registered for MusicPlayerService's
        // component, so MainActivity's bindService connects to this very instance.
        val service = Robolectric.buildService(MusicPlayerService::class.java).create()
        services += service
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), service.get().onBind(null))
        val main = open(MainActivity::class.java)
        // PlayerManager.mService is set once the bind connects; the tests that play need it before
        // their first tap.
        wait { PlayerManager.mService != null }
        return main
    }

    /** Row [i] of a list on screen, laid out as the screen draws it. */
    private fun RecyclerView.row(i: Int): View {
        // Idles first so pending adapter updates reach the view. When the row has no holder yet,
        // the list is measured and laid out at 1080 by 2400 so holders get created. The non-null
        // assertion fails for a row still beyond that.
        step()
        findViewHolderForAdapterPosition(i)?.let { return it.itemView }
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2400)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun RecyclerView.click(i: Int, id: Int) {
        // Throws if the row has no view with that id. The looper is idled after the click so its
        // handlers finish.
        row(i).findViewById<View>(id)!!.performClick()
        step()
    }

    /** A tap a while after the last one (the app ignores a second tap on a view within a short time). */
    private fun tap(view: View) {
        // One second of looper clock keeps successive taps outside the app's repeated-tap window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        step()
    }

    private fun step() = shadowOf(Looper.getMainLooper()).idle()

    /** Steps the app until [done] holds (background work posts back to the main looper), then lets it settle. */
    private fun wait(done: () -> Boolean) {
        // Gives background work up to 5000 ms to post its results; the extra step runs whatever
        // those results posted in turn.
        idle(5000, done)
        step()
    }

    private fun names(list: List<SongBean>) = list.map { it.name }

    /** Opens the activity the app started last (as the system would), e.g. after a tap. */
    private fun <T : FragmentActivity> opened(type: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so each call checks the next
        // start in order. The intent is passed on so its extras reach the new screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return open(type, intent)
    }

    /**
     * Blocks on the database call so assertions read what Room holds at that moment.
     */
    private fun menus() = runBlocking { SongMenuManager.getSongMenuList() }

    private fun songNames() = runBlocking { SongManager.getAll() }.map { it.name }

    @Test
    fun firstStartAsksAgreementThenLoadsAppInfoAndSongsAndOpensGuide() {
        // base is the backend's address; imported song paths are expected to start with it.
        val base = AppTest.backend()
        newInstall()
        // A value the backend sends in its start-up answer, so finding it in appInfo proves the
        // answer was parsed.
        BackendServer.dataDictionary()["searchword"] = "首次启动"
        val refused = launch()
        (refused.supportFragmentManager.findFragmentByTag("agree") as AgreementDialog).binding.disagreeButton.performClick()
        idle()
        // Refusing closes the splash and stores no agreement. Nothing starts, which is checked by
        // waiting 300 ms for a start.
        assertTrue(refused.isFinishing)
        assertFalse(isShowAgreement)
        assertNull(next(300))
        destroy() // as the system does with a finished activity

        val splash = launch()
        (splash.supportFragmentManager.findFragmentByTag("agree") as AgreementDialog).binding.agreeButton.performClick()
        // Agreeing on a first start leads to the guide rather than MainActivity, and clears
        // isFirstStart.
        assertEquals(GuideActivity::class.java.name, next())
        assertTrue(splash.isFinishing)
        assertEquals(0, splash.binding.layoutAd.childCount) // the ad stand-in never shows one
        assertTrue(isShowAgreement)
        assertFalse(isFirstStart)
        // Only one start-up request so far, because the refused launch made none.
        assertEquals(1, BackendServer.received("/start/up").size)
        assertEquals("首次启动", appInfo.dataDictionary.searchword)
        // The starter songs are imported in the background after the splash has already moved on.
        wait { songNames().size == 2 }
        assertEquals(listOf("夜航", "晨光"), songNames())
        assertTrue(runBlocking { SongManager.getAll() }.all { it.path.startsWith("$base/media/") })

        destroy()
        // The song request fails on this start: it still finishes, so the library does not wait for it.
        MyApp.requestViVoMusicFinish = false
        BackendServer.fail("/parse/vivoMusic")
        // With agreement stored and the first start over, the splash shows no dialog and opens
        // MainActivity.
        val later = launch()
        assertNull(later.supportFragmentManager.findFragmentByTag("agree"))
        assertEquals(MainActivity::class.java.name, next())
        assertEquals(2, BackendServer.received("/start/up").size)
        idle(3000) { MyApp.requestViVoMusicFinish }
        // Two requests: the successful one from the first start and the failed one from this
        // launch.
        assertEquals(2, BackendServer.received("/parse/vivoMusic").size)
        assertTrue(MyApp.requestViVoMusicFinish)
    }

    @Test
    fun guidePagesLeadToMain() {
        AppTest.backend()
        newInstall()
        val guide = open(GuideActivity::class.java)
        val pager = guide.binding.bannerViewPager as BannerViewPager<*>
        // Each entry records the page index and button text before tapping; the fourth tap, on the
        // last page, leaves the guide.
        val pages = (0 until 4).map {
            "${pager.currentItem}:${guide.binding.btnNext.text}".also { tap(guide.binding.btnNext) }
        }
        assertEquals(listOf("0:下一步", "1:下一步", "2:下一步", "3:立即体验"), pages)
        assertEquals(MainActivity::class.java.name, next())
        assertTrue(guide.isFinishing)

        val skipped = open(GuideActivity::class.java)
        // Skip works from the first page without paging through.
        skipped.binding.tvSkip.performClick()
        assertEquals(MainActivity::class.java.name, next())
        assertTrue(skipped.isFinishing)
    }

    @Test
    fun songLibraryListsFiltersSortsPinsPlaysAndDeletes() {
        // Timestamps 1, 2 and 3 set the age of each song. Newest first gives 海航, 夜航, 晨光, the order
        // sort index 0 shows.
        library(SongBean("晨光", "张三", "", 1000, timestamp = 1), SongBean("夜航", "阿木", "", 1000, timestamp = 2),
            SongBean("海航", "林小样", "", 1000, timestamp = 3))
        val fragment = main().mainSongFragment
        val list = fragment.binding.recyclerView
        wait { fragment.adapter.data.size == 3 }
        assertEquals(listOf("海航", "夜航", "晨光"), names(fragment.adapter.data))
        assertTrue(AppTest.texts(list).containsAll(listOf("海航", "夜航", "晨光")))
        assertEquals("全部歌曲（3）", fragment.binding.tvAllSongNum.text.toString())

        // Search narrows the shown list to names containing the text, without touching Room.
        // Clearing it restores all three.
        fragment.binding.etSearch.setText("夜")
        assertEquals(listOf("夜航"), names(fragment.adapter.data))
        fragment.binding.etSearch.setText("")

        // Each label is picked in the sort dialog. The test then waits until Room's order matches
        // the screen, so stored positions follow the chosen sort.
        val orders = listOf("从新到旧排序", "从旧到新排序", "按歌手名A-Z排序", "按歌曲名A-Z排序").map { label ->
            tap(fragment.binding.tvSort)
            val dialog = fragment.childFragmentManager.fragments.filterIsInstance<SetSongSortDialog>().single()
            dialog.binding.recyclerView.row(dialog.adapter.data.indexOf(label)).performClick()
            wait { names(runBlocking { SongManager.getAll() }) == names(fragment.adapter.data) }
            names(fragment.adapter.data)
        }
        // One expected order per label in turn. The last pick is index 3, which songSortOrder
        // keeps.
        assertEquals(listOf(listOf("海航", "夜航", "晨光"), listOf("晨光", "夜航", "海航"), listOf("夜航", "海航", "晨光"),
            listOf("晨光", "海航", "夜航")), orders)
        assertEquals(3, songSortOrder)
        assertEquals(listOf("晨光", "海航", "夜航"), names(runBlocking { SongManager.getAll() }))

        // While filtered to two rows, row 1 is 夜航. Pinning it puts it at the top of the full list
        // once search clears, and Room's order follows.
        fragment.binding.etSearch.setText("航")
        assertEquals(listOf("海航", "夜航"), names(fragment.adapter.data))
        list.click(1, R.id.tvTop)
        fragment.binding.etSearch.setText("")
        assertEquals(listOf("夜航", "晨光", "海航"), names(fragment.adapter.data))
        wait { runBlocking { SongManager.getAll() }.first().name == "夜航" }
        assertEquals(listOf("夜航", "晨光", "海航"), names(runBlocking { SongManager.getAll() }))

        // The header play button queues all three songs.
        tap(fragment.binding.ivPlay)
        wait { PlayerManager.isPlaying() }
        assertEquals(setOf("夜航", "晨光", "海航"), names(PlayerManager.getPlayList()).toSet())
        // Tapping a row's content plays that song within the existing queue and leaves the queue's
        // order unchanged.
        list.click(1, R.id.clContent)
        wait { PlayerManager.currentSong()?.name == "晨光" }
        assertEquals(listOf("夜航", "晨光", "海航"), names(PlayerManager.getPlayList()))
        assertTrue(PlayerManager.isPlaying())
        // The play icon on row 0 (夜航) moves it right after the current song, and 晨光 keeps playing.
        list.click(0, R.id.ivPlay)
        assertEquals(listOf("晨光", "夜航", "海航"), names(PlayerManager.getPlayList()))
        assertEquals("晨光", PlayerManager.currentSong()?.name)

        // The first delete tap only turns the label into a confirmation. Nothing leaves Room until
        // the second tap.
        list.click(2, R.id.tvDelete)
        assertEquals("确认删除", list.row(2).findViewById<TextView>(R.id.tvDelete)!!.text.toString())
        assertEquals(3, runBlocking { SongManager.getAll() }.size)
        list.click(2, R.id.tvDelete)
        wait { fragment.adapter.data.size == 2 }
        assertEquals(listOf("夜航", "晨光"), names(runBlocking { SongManager.getAll() }))
        assertEquals(listOf("夜航", "晨光"), names(fragment.adapter.data))
        // The deleted song also leaves the play queue, which keeps its own order.
        assertEquals(listOf("晨光", "夜航"), names(PlayerManager.getPlayList()))
    }

    @Test
    fun songListsAreCreatedFilledPlayedEditedAndDeleted() {
        // The destructured beans carry the songId set by library, used to check the list's stored
        // members.
        val (dawn, night, _) = library(SongBean("晨光", "张三", "", 1000), SongBean("夜航", "阿木", "", 1000),
            SongBean("海风", "林小样", "", 1000))
        // A list inserted straight into Room, so after one is created the count reads 2.
        runBlocking { SongMenuManager.insert(SongMenuBean("", "睡前", "")) }
        val main = main()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MainSongMenuFragment>().single()
        // Row 1 of the tab bar switches MainActivity to the song-list tab.
        main.binding.rvTab.row(1).performClick()
        tap(main.binding.tvAdd)
        val create = opened(AddEditSongMenuActivity::class.java)
        create.binding.etName.setText("跑步")
        create.binding.etDesc.setText("快节奏")
        // Saving closes the editor and asks the backend once for a cover.
        tap(create.binding.tvSave)
        wait { menus().size == 2 }
        assertTrue(create.isFinishing)
        assertEquals(1, BackendServer.received("/parse/musicCover").size)
        assertEquals("快节奏", menus().single { it.songMenu.name == "跑步" }.songMenu.desc)
        wait { tab.adapter.data.size == 2 }
        assertEquals("2张歌单", tab.binding.tvSongMenuCount.text.toString())

        tab.binding.recyclerView.row(tab.adapter.data.indexOfFirst { it.songMenu.name == "跑步" }).performClick()
        val detail = opened(SongMenuDetailActivity::class.java)
        assertEquals("跑步", detail.binding.tvSongMenuName.text.toString())
        // The picker lists the three library songs. Each row click adds that song to the open list
        // at once.
        tap(detail.binding.tvAdd)
        val pick = detail.supportFragmentManager.fragments.filterIsInstance<SongListDialog>().single()
        wait { pick.adapter.data.size == 3 }
        pick.binding.recyclerView.row(pick.adapter.data.indexOfFirst { it.name == "晨光" }).performClick()
        wait { detail.adapter.data.size == 1 }
        pick.binding.recyclerView.row(pick.adapter.data.indexOfFirst { it.name == "夜航" }).performClick()
        wait { detail.adapter.data.size == 2 }
        // The detail screen shows the most recently added song first.
        assertEquals(listOf("夜航", "晨光"), names(detail.adapter.data))
        assertEquals(setOf(dawn.songId, night.songId), menus().single { it.songMenu.name == "跑步" }.songList.map { it.songId }.toSet())
        pick.dismiss()

        tap(detail.binding.ivPlayAll)
        wait { PlayerManager.isPlaying() }
        assertEquals(setOf("夜航", "晨光"), names(PlayerManager.getPlayList()).toSet())

        // Deleting in the detail screen removes the song from this list only; the library keeps
        // it.
        detail.binding.recyclerView.click(detail.adapter.data.indexOfFirst { it.name == "晨光" }, R.id.tvDelete)
        wait { detail.adapter.data.size == 1 }
        assertEquals(listOf("夜航"), names(detail.adapter.data))
        assertEquals(listOf("夜航"), menus().single { it.songMenu.name == "跑步" }.songList.map { it.name })

        // The editor opened from the detail screen is prefilled with the current name. Saving a
        // new name updates the open detail screen.
        tap(detail.binding.tvEditSongMenu)
        val edit = opened(AddEditSongMenuActivity::class.java)
        assertEquals("跑步", edit.binding.etName.text.toString())
        edit.binding.etName.setText("晨跑")
        tap(edit.binding.tvSave)
        wait { detail.binding.tvSongMenuName.text.toString() == "晨跑" }
        assertEquals("晨跑", detail.binding.tvSongMenuName.text.toString())
        assertEquals(listOf("晨跑", "睡前"), menus().map { it.songMenu.name }.sorted())

        tap(detail.binding.tvEditSongMenu)
        val delete = opened(AddEditSongMenuActivity::class.java)
        // The editor's right button deletes the list and closes both the editor and the detail
        // screen behind it.
        tap(delete.rightButton)
        wait { detail.isFinishing }
        assertTrue(delete.isFinishing)
        assertTrue(detail.isFinishing)
        assertEquals(listOf("睡前"), menus().map { it.songMenu.name })

        // The manage screen shows the remaining list. Selecting it and deleting finishes the
        // screen and empties both Room and the tab.
        tap(tab.binding.tvManage)
        val manage = opened(ManageSongMenuActivity::class.java)
        wait { manage.adapter.data.isNotEmpty() }
        assertEquals(listOf("睡前"), manage.adapter.data.map { it.songMenu.name })
        manage.binding.recyclerView.click(0, R.id.ivSelect)
        assertEquals("已经选择 1 张歌单", manage.binding.tvSelectNum.text.toString())
        tap(manage.binding.tvDelete)
        wait { manage.isFinishing }
        assertTrue(manage.isFinishing)
        assertEquals(0, menus().size)
        wait { tab.adapter.data.isEmpty() }
        assertEquals("0张歌单", tab.binding.tvSongMenuCount.text.toString())
    }

    @Test
    fun manageSongsSelectsAddsToListAndDeletesSongsAndFiles() {
        val songs = library(SongBean("晨光", "张三", "", 1000), SongBean("夜航", "阿木", "", 1000), SongBean("海风", "林小样", "", 1000))
        runBlocking { SongMenuManager.insert(SongMenuBean("", "收藏", "")) }
        val main = main()
        // Puts all three songs in the player queue first, so the deletion below can be seen to
        // drop them from it.
        PlayerManager.service!!.playList(songs, 0, -1)
        tap(main.mainSongFragment.binding.tvEdit)
        val manage = opened(ManageSongActivity::class.java)
        wait { manage.adapter.data.size == 3 }
        // Managed songs are shown with the last inserted first.
        assertEquals(listOf("海风", "夜航", "晨光"), names(manage.adapter.data))
        assertEquals("共3首", manage.binding.tvCount.text.toString())

        // Select all works as a toggle: a second tap clears the selection and the label switches
        // back.
        manage.binding.tvSelectAll.performClick()
        assertEquals("已经选择 3 首歌曲", manage.binding.tvSelectCount.text.toString())
        assertEquals("取消全选", manage.binding.tvSelectAll.text.toString())
        manage.binding.tvSelectAll.performClick()
        assertEquals("已经选择 0 首歌曲", manage.binding.tvSelectCount.text.toString())
        // Rows 0 and 1 are 海风 and 夜航, the two songs used below.
        manage.binding.recyclerView.click(0, R.id.ivSelect)
        manage.binding.recyclerView.click(1, R.id.ivSelect)
        assertEquals("已经选择 2 首歌曲", manage.binding.tvSelectCount.text.toString())

        tap(manage.binding.tvAddToSongMenu)
        val dialog = manage.supportFragmentManager.fragments.filterIsInstance<AddToSongMenuDialog>().single()
        assertEquals("已选定2首歌添加到", dialog.binding.titleText.text.toString())
        wait { dialog.adapter.data.size == 1 }
        // With one list in Room the dialog has one row. Tapping it adds both selected songs and
        // dismisses the dialog.
        dialog.binding.songList.row(0).performClick()
        wait { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertEquals(setOf("海风", "夜航"), menus().single().songList.map { it.name }.toSet())

        // Deleting finishes the manage screen and removes the selected songs' rows, audio files
        // and queue entries.
        tap(manage.binding.tvDelete)
        wait { manage.isFinishing }
        assertTrue(manage.isFinishing)
        assertEquals(listOf("晨光"), songNames())
        // songs is in insert order, so only the first file, 晨光's, remains.
        assertEquals(listOf(true, false, false), songs.map { File(it.path).exists() })
        assertEquals(listOf("晨光"), names(PlayerManager.getPlayList()))
        wait { main.mainSongFragment.adapter.data.size == 1 }
        assertEquals(listOf("晨光"), names(main.mainSongFragment.adapter.data))
    }
}
