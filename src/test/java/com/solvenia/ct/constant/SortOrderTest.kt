package com.solvenia.ct.constant

import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.util.SortKeyUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sort orders of the song library and the song lists, and the A-Z keys they rest on. */
@RunWith(RobolectricTestRunner::class)
class SortOrderTest {

    private fun song(name: String, author: String, timestamp: Long) =
        SongBean(name, author, "/music/$name.mp3", 3000L, timestamp = timestamp)

    private val songs = listOf(
        song("夜航", "周杰伦", 300), song("Apple", "陈奕迅", 100), song("晨光", "阿杜", 200), song("bird", "Beyond", 400)
    )

    @Test
    fun eachLabelOfTheSortDialogGivesItsOrder() {
        val orders = listOf("从新到旧排序", "从旧到新排序", "按歌手名A-Z排序", "按歌曲名A-Z排序").map { getSortOrder(it) }
        assertEquals(listOf(0, 1, 2, 3), orders)
        val byOrder = orders.map { order -> songs.getPlaySort(order).map { it.name } }
        assertEquals(listOf("bird", "夜航", "晨光", "Apple"), byOrder[0])
        assertEquals(listOf("Apple", "晨光", "夜航", "bird"), byOrder[1])
        // 阿杜 A, Beyond B, 陈奕迅 C, 周杰伦 Z
        assertEquals(listOf("晨光", "bird", "Apple", "夜航"), byOrder[2])
        // Apple A, bird B, 晨光 C, 夜航 Y
        assertEquals(listOf("Apple", "bird", "晨光", "夜航"), byOrder[3])
        // The stored order is the default
        songSortOrder = 3
        assertEquals(byOrder[3], songs.getPlaySort().map { it.name })
    }

    @Test
    fun sortKeysArePinyinInitialsWithinGb2312FirstLevel() {
        assertEquals("ZJL", SortKeyUtil.sortKey("周杰伦"))
        assertEquals("ADELE 25", SortKeyUtil.sortKey("adele 25"))
        // First and last character of the first level (啊 B0A1, 座 D7F9), and the first of each of B, H, J
        assertEquals("AZBHJ", SortKeyUtil.sortKey("啊座芭哈击"))
        // Second-level characters and symbols keep themselves
        assertEquals("亍Ｘ", SortKeyUtil.sortKey("亍ｘ"))
        assertEquals("", SortKeyUtil.sortKey(null))
    }

    @Test
    fun songListsSortByPositionOrNameOrKeepTheirOrder() {
        fun menu(name: String, position: Int) = SongMenuData(SongMenuBean("", name, "", songMenuId = position + 1, position = position), mutableListOf())
        val menus = listOf(menu("夜跑", 2), menu("Chill", 0), menu("安静", 1))
        songMenuSortOrder = 1
        assertEquals(listOf("Chill", "安静", "夜跑"), menus.getSongMenuSort().map { it.songMenu.name })
        songMenuSortOrder = 3
        assertEquals(listOf("安静", "Chill", "夜跑"), menus.getSongMenuSort().map { it.songMenu.name })
        songMenuSortOrder = 0
        assertEquals(menus, menus.getSongMenuSort())
    }
}
