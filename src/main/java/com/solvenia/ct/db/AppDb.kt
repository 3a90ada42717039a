/*
 * Declares the Room database for the song-menu, song, menu-list and play-list tables at schema
 * version 2. It hands out one lazily built instance through get, and callers take their DAOs from
 * that instance. The list converter lets Room store List<String> fields as JSON text. Opening an
 * existing version-1 file runs the 1→2 migration, which adds the lyrics columns to SongBean.
 */
package com.solvenia.ct.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solvenia.ct.bean.PlayList
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.bean.SongMenuList
import com.solvenia.ct.db.dao.PlayListDao
import com.solvenia.ct.db.dao.SongDao
import com.solvenia.ct.db.dao.SongMenuDao
import com.solvenia.ct.db.dao.SongMenuListDao

/**
 * 数据库管理类
 */
@Database(
    entities = arrayOf(
        SongMenuBean::class,
        SongBean::class,
        SongMenuList::class,
        PlayList::class
    ), version = 2, exportSchema = false
)
@TypeConverters(ListTypeConverter::class)
abstract class AppDb : RoomDatabase() {
    abstract fun songMenuDao(): SongMenuDao
    abstract fun songDao(): SongDao
    abstract fun songMenuListDao(): SongMenuListDao
    abstract fun playListDao(): PlayListDao

    companion object {
        /**
         * Read and written only inside the synchronized get, so the process opens the "AppData"
         * file once.
         */
        private var INSTANCE: AppDb? = null

        // Adds the lyrics columns to SongBean
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE SongBean ADD COLUMN lyrics TEXT")
                // NOT NULL columns need a DEFAULT so that rows already in the table get 0, while
                // the nullable lyrics text reads as null for them.
                db.execSQL("ALTER TABLE SongBean ADD COLUMN lyricsOffset INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE SongBean ADD COLUMN isSearchedLyrics INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE SongBean ADD COLUMN isAgainSearchLyrics INTEGER NOT NULL DEFAULT 0")
            }
        }

        @Synchronized
        fun get(context: Context): AppDb {
            if (INSTANCE == null) {
                // The application context is used so the long-lived singleton keeps no Activity
                // alive.
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    AppDb::class.java,
                    "AppData"
                ).addMigrations(MIGRATION_1_2).build()
            }
            return INSTANCE!!
        }
    }
}
