/*
 * Passes bookmark reads and writes straight to the UserDao given at construction, adding no
 * caching or checks of its own.
 */
package dev.lanlanex.hamrahkargozar.data.repository

import dev.lanlanex.hamrahkargozar.data.dao.UserDao
import dev.lanlanex.hamrahkargozar.data.model.BookmarkEntity
import kotlinx.coroutines.flow.Flow

class BookmarkRepository(private val userDao: UserDao) {

    /**
     * The DAO is asked for this Flow once, when the repository is built, and every reader shares
     * that one Flow.
     */
    val getAllBookmark: Flow<List<BookmarkEntity>> = userDao.getAllBookmark()

    suspend fun addNewBookmark(bookmarkModel: BookmarkEntity) {
        userDao.addNewBookmark(bookmarkModel)
    }

    suspend fun deleteBookmark(urlBookmark: String, iconSite: String) {
        userDao.deleteBookmark(urlBookmark, iconSite)
    }

    suspend fun deleteBookmarkWithId(bookmarkModel: BookmarkEntity) {
        userDao.deleteBookmarkWithId(bookmarkModel)
    }
}
