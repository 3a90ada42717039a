/*
 * Lets the database keep a mutable list of SongBean as one JSON string, with Gson converting each
 * way and a TypeToken keeping the element type.
 */
package com.solvenia.ct.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvenia.ct.bean.SongBean

class SongTypeConverter {

    @TypeConverter
    fun fromList(list: MutableList<SongBean>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(jsonString: String): MutableList<SongBean> {
        val type = object : TypeToken<MutableList<SongBean>>() {}.type
        return Gson().fromJson(jsonString, type)
    }

}
