/*
 * Writes a version-1 SQLite file under the name AppDb opens, then opens it through AppDb so it is
 * brought to version 2. The test checks that an existing song keeps its data, gets the lyrics
 * columns at their defaults, and can have those columns written and read back. AppDb holds one
 * database in a static INSTANCE field. writeVersion1 clears that field before each test and close
 * puts the earlier value back, so the rest of the process keeps its database.
 */
package com.solvenia.ct.db

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A database written by version 1 of the app opens in version 2 with its songs and the lyrics columns. */
@RunWith(RobolectricTestRunner::class)
class AppDbMigrationTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Version 1: SongBean without lyrics, lyricsOffset, isSearchedLyrics and isAgainSearchLyrics. */
    private val v1 = listOf(
        "CREATE TABLE IF NOT EXISTS `SongMenuBean` (`coverPath` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `songMenuId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songSortOrder` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)",
        "CREATE INDEX IF NOT EXISTS `index_SongMenuBean_songMenuId` ON `SongMenuBean` (`songMenuId`)",
        "CREATE TABLE IF NOT EXISTS `SongBean` (`name` TEXT NOT NULL, `author` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `songId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `playPosition` INTEGER NOT NULL, `isInPlayList` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)",
        "CREATE INDEX IF NOT EXISTS `index_SongBean_songId` ON `SongBean` (`songId`)",
        "CREATE TABLE IF NOT EXISTS `SongMenuList` (`songMenuId` INTEGER NOT NULL, `songId` INTEGER NOT NULL, `playPosition` INTEGER NOT NULL, PRIMARY KEY(`songMenuId`, `songId`))",
        "CREATE INDEX IF NOT EXISTS `index_SongMenuList_songMenuId` ON `SongMenuList` (`songMenuId`)",
        "CREATE INDEX IF NOT EXISTS `index_SongMenuList_songId` ON `SongMenuList` (`songId`)",
        "CREATE TABLE IF NOT EXISTS `PlayList` (`playListId` INTEGER NOT NULL, `songList` TEXT NOT NULL, `playPosition` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
    )

    /** AppDb keeps its database for the process; this test needs it opened afresh, and puts the earlier one back. */
    private val instance = AppDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    /**
     * The INSTANCE value found before this test, restored in close.
     */
    private var earlier: Any? = null

    @Before
    fun writeVersion1() {
        earlier = instance.get(null)
        // With the field cleared, the next AppDb.get opens the file written below instead of
        // reusing a database that is already open.
        instance.set(null, null)
        // Removes any earlier AppData file, so the new file holds only the version-1 schema and
        // the one row.
        app.deleteDatabase("AppData")
        // The databases directory may not exist yet in a fresh sandbox.
        val file = app.getDatabasePath("AppData").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            v1.forEach(db::execSQL)
            // Bound arguments. songId 7, position 1, playPosition 2, and isInPlayList and isTop
            // set to 1 are the values the test reads back.
            db.execSQL(
                "INSERT INTO SongBean (name, author, path, duration, coverUrl, timestamp, songId, position, playPosition, isInPlayList, isTop, isSelect) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>("夜航", "示例乐队", "/music/s2.mp3", 4000, "", 100, 7, 1, 2, 1, 1, 0)
            )
            // Setting SQLite's user_version to 1 makes AppDb treat the file as version 1 when it
            // opens it.
            db.version = 1
        }
    }

    @After
    fun close() {
        // AppDb.get returns the instance the test opened, so closing it releases the file before
        // the field is restored.
        AppDb.get(app).close()
        instance.set(null, earlier)
    }

    @Test
    fun songsKeepTheirDataAndGetLyricsColumns() = runBlocking {
        val dao = AppDb.get(app).songDao()
        // single fails unless exactly one row survived the upgrade.
        val song = dao.getAll().single()
        assertEquals(listOf("夜航", "示例乐队", "/music/s2.mp3"), listOf(song.name, song.author, song.path))
        assertEquals(listOf(7, 1, 2), listOf(song.songId, song.position, song.playPosition))
        // The integer 1s stored in version 1 read back as true.
        assertEquals(true to true, song.isInPlayList to song.isTop)
        // The columns added in version 2 come back as null lyrics, offset 0 and both flags false
        // for the row that existed before.
        assertNull(song.lyrics)
        assertEquals(0L, song.lyricsOffset)
        assertFalse(song.isSearchedLyrics || song.isAgainSearchLyrics)

        // copy keeps songId 7, so update rewrites the same row, which getById then looks up by the
        // id as a string.
        dao.update(song.copy(lyrics = "[00:01.00]夜色里的航线", lyricsOffset = -1500, isSearchedLyrics = true))
        val stored = dao.getById("7")!!
        assertEquals("[00:01.00]夜色里的航线", stored.lyrics)
        assertEquals(-1500L, stored.lyricsOffset)
        assertEquals(true, stored.isSearchedLyrics)
    }
}
