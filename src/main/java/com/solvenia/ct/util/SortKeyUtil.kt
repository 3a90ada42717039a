package com.solvenia.ct.util

import java.nio.charset.Charset
import java.util.Locale

/**
 * A-Z 排序关键字：英文字母转大写，汉字取拼音首字母
 * The first-level characters of GB2312 are ordered by pinyin, so the first code of each initial
 * gives the letter of any character in that range. Characters outside it keep themselves.
 */
object SortKeyUtil {

    private val gb2312: Charset? = try {
        Charset.forName("GB2312")
    } catch (e: Exception) {
        null
    }

    /**
     * First GB2312 code of each initial (I, U and V begin no syllable); the range ends at 0xD7F9.
     */
    private val codes = intArrayOf(
        0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
        0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
        0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1
    )
    private const val letters = "ABCDEFGHJKLMNOPQRSTWXYZ"
    private const val lastCode = 0xD7F9

    fun sortKey(s: String?): String {
        if (s.isNullOrEmpty()) return ""
        val sb = StringBuilder(s.length)
        s.forEach { sb.append(initial(it)) }
        return sb.toString()
    }

    private fun initial(c: Char): Char {
        if (c.code < 0x80) return c.uppercaseChar()
        val bytes = gb2312?.let { c.toString().toByteArray(it) } ?: return c
        if (bytes.size != 2) return c
        val code = (bytes[0].toInt() and 0xFF shl 8) or (bytes[1].toInt() and 0xFF)
        if (code < codes[0] || code > lastCode) {
            return c.toString().uppercase(Locale.ROOT).first()
        }
        var i = codes.size - 1
        while (code < codes[i]) i--
        return letters[i]
    }
}
