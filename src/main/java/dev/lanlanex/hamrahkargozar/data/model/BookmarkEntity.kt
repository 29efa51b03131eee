/*
 * A bookmark row; an id of 0 lets Room generate the key on insert, and the URL and icon may be
 * null.
 */
package dev.lanlanex.hamrahkargozar.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmark")
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val urlBookmark: String?,
    val icon: String?
)
