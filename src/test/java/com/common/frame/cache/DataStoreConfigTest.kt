package com.common.frame.cache

import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.UserBean
import com.solvenia.ct.constant.addToPlayList
import com.solvenia.ct.constant.isFirstStart
import com.solvenia.ct.constant.playList
import com.solvenia.ct.constant.playMode
import com.solvenia.ct.constant.playPosition
import com.solvenia.ct.constant.position
import com.solvenia.ct.constant.removeFromPlayList
import com.solvenia.ct.constant.userInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CacheStore's settings as DataStoreConfig keeps them: each under its own name, objects as JSON. */
@RunWith(RobolectricTestRunner::class)
class DataStoreConfigTest {

    /**
     * Other readers of the same names, as a later run of the app reads them: what they find is what
     * was stored under each name.
     */
    private object Stored {
        var playPosition by DataStoreConfig.property(0)
        var isFirstStart by DataStoreConfig.property(true)
        var position by DataStoreConfig.property(0L)
        var playMode by DataStoreConfig.property(0)
        var userInfo by DataStoreConfig.property("")
        var neverWritten by DataStoreConfig.property(7)
    }

    private val before = listOf(playPosition, isFirstStart, position, playMode, userInfo, playList)

    /** Settings outlive a test in the shared sandbox. */
    @After
    fun restore() {
        @Suppress("UNCHECKED_CAST")
        before.let {
            playPosition = it[0] as Int
            isFirstStart = it[1] as Boolean
            position = it[2] as Long
            playMode = it[3] as Int
            userInfo = it[4] as UserBean
            playList = it[5] as MutableList<SongBean>
        }
    }

    @Test
    fun plainValuesAreStoredUnderTheirNames() {
        assertEquals(7, Stored.neverWritten)
        playPosition = 3
        isFirstStart = false
        position = 12_345L
        assertEquals(3, Stored.playPosition)
        assertFalse(Stored.isFirstStart)
        assertEquals(12_345L, Stored.position)
        Stored.playMode = 2
        assertEquals(2, playMode)
    }

    @Test
    fun objectsAndListsGoThroughJsonAndSaveOnlyWhenAssigned() {
        userInfo = UserBean(userId = "42", token = "t-1")
        assertTrue(Stored.userInfo.contains("\"userId\":\"42\""))
        assertEquals("t-1", userInfo.token)
        // Changing the object read is not saved until it is assigned again
        userInfo.headImage = "x.png"
        assertEquals("", userInfo.headImage)

        playList = mutableListOf()
        val a = SongBean("夜航", "示例乐队", "/music/a.mp3", 4000L)
        val b = SongBean("晨光", "示例乐队", "/music/b.mp3", 3000L)
        assertTrue(a.addToPlayList())
        assertTrue(listOf(b).addToPlayList())
        // The list comes back as SongBeans, not as Gson maps
        assertEquals(listOf(a, b), playList)
        assertTrue(a.removeFromPlayList())
        assertEquals(listOf(b), playList)

        // An unreadable value reads as the default
        Stored.userInfo = "{broken"
        assertEquals(UserBean(), userInfo)
    }
}
