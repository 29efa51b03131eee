package dev.lanlanex.hamrahkargozar.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import dev.lanlanex.hamrahkargozar.data.dao.UserDao
import dev.lanlanex.hamrahkargozar.data.model.BookmarkEntity
import dev.lanlanex.hamrahkargozar.data.model.UserEntity

@Database(entities = [UserEntity::class, BookmarkEntity::class], version = 2, exportSchema = true)
abstract class UserDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {

        @Volatile
        private var INSTANCE: UserDatabase? = null

        fun getDatabase(context: Context): UserDatabase {
            // if the INSTANCE is not null, then return it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // Using applicationContext keeps the singleton from holding on to an Activity.
                val db = Room.databaseBuilder(
                    context.applicationContext,
                    UserDatabase::class.java,
                    "userDatabase"
                ).build()
                INSTANCE = db
                return@synchronized db
            }
        }

    }

}
