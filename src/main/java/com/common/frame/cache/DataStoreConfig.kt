/*
 * Backs delegated properties with SharedPreferences: Preference forwards every get and set to read
 * and write, keyed by the property's name, and read picks the storage method from the runtime type
 * of the default. Because the key is the bare property name, two properties with the same name
 * anywhere in the app share one stored value.
 */
package com.common.frame.cache

import android.content.Context
import android.content.SharedPreferences
import com.common.frame.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Persistent settings as delegated properties: `var x by DataStoreConfig.property(default)`.
 * Each property is stored under its own name in one SharedPreferences file. Strings, booleans
 * and numbers are stored as they are, any other value as Gson JSON. Reading gives the stored
 * value, or the default while nothing is stored; only assigning writes, so a changed object is
 * saved by assigning it again.
 */
object DataStoreConfig {

    private const val NAME = "DataStoreConfig"

    private val gson = Gson()

    /**
     * Opened on the first read or write rather than when the object loads, so Utils.app must be
     * available by then.
     */
    private val preferences: SharedPreferences by lazy {
        Utils.app.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    /**
     * With no explicit type, a JSON value is read back as the runtime class of the default.
     */
    fun <T> property(default: T): ReadWriteProperty<Any?, T> = Preference(default, null)

    /**
     * For generic values (lists, maps) whose element types the default cannot tell: type names
     * the full type, e.g. `object : TypeToken<MutableList<SongBean>>() {}`.
     */
    fun <T> jsonProperty(type: TypeToken<T>, default: T): ReadWriteProperty<Any?, T> =
        Preference(default, type.type)

    private class Preference<T>(private val default: T, private val type: Type?) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(property.name, default, type)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(property.name, value, type)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(key: String, default: T, type: Type?): T {
        // Until a key is written, or after null was written to it, the default is returned without
        // touching Gson.
        if (!preferences.contains(key)) return default
        return when (default) {
            is String -> preferences.getString(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            else -> {
                val json = preferences.getString(key, null)
                // An unreadable value falls back to the default instead of failing every read.
                try {
                    // A default of SongBean() is read with SongBean::class.java; a list default
                    // would lose its element type at this point, which is why jsonProperty passes
                    // one.
                    gson.fromJson<T>(json, type ?: (default as Any)::class.java)
                } catch (e: Exception) {
                    null
                } ?: default
            }
        } as T
    }

    private fun <T> write(key: String, value: T, type: Type?) {
        // The first apply is Kotlin's scope function that fills the editor; the trailing apply is
        // the editor's, which updates memory at once and writes to disk in the background.
        preferences.edit().apply {
            when (value) {
                // Writing null removes the key, so the next read returns the default again.
                null -> remove(key)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, if (type != null) gson.toJson(value, type) else gson.toJson(value))
            }
        }.apply()
    }
}
