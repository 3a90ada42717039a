/*
 * Turns string lists into JSON arrays and back so Room can keep them in one text column.
 */
package com.solvenia.ct.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ListTypeConverter {
    @TypeConverter
    fun fromList(list: List<String>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(jsonString: String): List<String> {
        // The TypeToken keeps the List<String> element type that erasure would otherwise lose.
        val type: Type = object : TypeToken<List<String>>() {}.getType()
        return Gson().fromJson<List<String>>(jsonString, type)
    }
}
