/*
 * Checks the play-sort and song-list sort extensions against the stored order settings, and checks
 * SortKeyUtil.sortKey, the key the A-Z orders compare. The tests write songSortOrder and
 * songMenuSortOrder directly, and restore sets both back to 0 after each test.
 */
package com.solvenia.ct.constant

import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.util.SortKeyUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sort orders of the song library and the song lists, and the A-Z keys they rest on. */
@RunWith(RobolectricTestRunner::class)
class SortOrderTest {

    /**
     * Each pair is a name and an author. Path and duration follow a fixed pattern, so the songs
     * differ only in name and author.
     */
    private val songs = listOf("夜航" to "周杰伦", "Apple" to "陈奕迅", "晨光" to "阿杜", "bird" to "Beyond")
        .map { (name, author) -> SongBean(name, author, "/music/$name.mp3", 3000L) }

    /** Settings outlive a test in the shared sandbox. */
    @After
    fun restore() {
        songSortOrder = 0
        songMenuSortOrder = 0
    }

    @Test
    fun azOrdersMixLatinAndChineseByInitial() {
        // 阿杜 A, Beyond B, 陈奕迅 C, 周杰伦 Z
        assertEquals(listOf("晨光", "bird", "Apple", "夜航"), songs.getPlaySort(2).map { it.name })
        // Apple A, bird B, 晨光 C, 夜航 Y; the stored order is the default
        songSortOrder = 3
        // Called with no argument, getPlaySort uses songSortOrder, here 3, which the expected list
        // shows to sort by song-name key.
        assertEquals(listOf("Apple", "bird", "晨光", "夜航"), songs.getPlaySort().map { it.name })
    }

    @Test
    fun sortKeysArePinyinInitialsWithinGb2312FirstLevel() {
        assertEquals("ZJL", SortKeyUtil.sortKey("周杰伦"))
        // Latin letters are upper-cased while spaces and digits are kept, so the A-Z orders ignore
        // case.
        assertEquals("ADELE 25", SortKeyUtil.sortKey("adele 25"))
        // First and last character of the first level (啊 B0A1, 座 D7F9), and the first of each of B, H, J
        assertEquals("AZBHJ", SortKeyUtil.sortKey("啊座芭哈击"))
        // Second-level characters and symbols keep themselves
        assertEquals("亍Ｘ", SortKeyUtil.sortKey("亍ｘ"))
        // A null name gives an empty key instead of throwing.
        assertEquals("", SortKeyUtil.sortKey(null))
    }

    @Test
    fun songListsSortByPositionOrNameOrKeepTheirOrder() {
        // songMenuId is position + 1, so each menu gets a distinct id. The song lists stay empty
        // because only menu fields are sorted.
        fun menu(name: String, position: Int) = SongMenuData(SongMenuBean("", name, "", songMenuId = position + 1, position = position), mutableListOf())
        val menus = listOf(menu("夜跑", 2), menu("Chill", 0), menu("安静", 1))
        songMenuSortOrder = 1
        // Order 1 sorts by position: Chill 0, 安静 1, 夜跑 2.
        assertEquals(listOf("Chill", "安静", "夜跑"), menus.getSongMenuSort().map { it.songMenu.name })
        songMenuSortOrder = 3
        // Order 3 sorts by name key: 安静 A, Chill C, 夜跑 Y.
        assertEquals(listOf("安静", "Chill", "夜跑"), menus.getSongMenuSort().map { it.songMenu.name })
        songMenuSortOrder = 0
        // Order 0 keeps the list's own order. assertEquals compares elements, so this passes
        // whether or not a new list is returned.
        assertEquals(menus, menus.getSongMenuSort())
    }
}
