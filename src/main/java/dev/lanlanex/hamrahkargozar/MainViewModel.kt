/*
 * Keeps the saved user and bookmark lists for the UI and forwards edits to the database. On
 * creation it gets one DAO from UserDatabase and builds both repositories on it. It then starts
 * two collectors that copy each repository flow into a private state flow, which is exposed
 * read-only. Each write starts a coroutine on the IO dispatcher and returns at once. Only the
 * passport check reports a result, and it does so through a callback.
 */
package dev.lanlanex.hamrahkargozar

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dev.lanlanex.hamrahkargozar.data.database.UserDatabase
import dev.lanlanex.hamrahkargozar.data.model.BookmarkEntity
import dev.lanlanex.hamrahkargozar.data.model.UserEntity
import dev.lanlanex.hamrahkargozar.data.repository.BookmarkRepository
import dev.lanlanex.hamrahkargozar.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts empty, so observers see an empty list until the first emission arrives.
     */
    private val _allUsers = MutableStateFlow<List<UserEntity>>(emptyList())
    private val _allBookmark = MutableStateFlow<List<BookmarkEntity>>(emptyList())
    private val repository: UserRepository
    private val bookmarkRepository: BookmarkRepository

    init {
        val userDao = UserDatabase.getDatabase(application).userDao()
        repository = UserRepository(userDao)
        // Both repositories share the same userDao instance.
        bookmarkRepository=BookmarkRepository(userDao)
        // Each collector runs until viewModelScope is cancelled when the ViewModel is cleared.
        // Every emission replaces the whole list.
        viewModelScope.launch {
            repository.getAllUsers.collect { userList ->
                _allUsers.value = userList
            }
        }
        viewModelScope.launch {
            bookmarkRepository.getAllBookmark.collect { bookmarkList ->
                _allBookmark.value = bookmarkList
            }
        }
    }

    /**
     * Returns the mutable flow typed as StateFlow, so callers read it but cannot assign value
     * through this property.
     */
    val allUsers: StateFlow<List<UserEntity>>
        get() = _allUsers
    val allBookmark: StateFlow<List<BookmarkEntity>>
        get() = _allBookmark

    fun addNewUser(userModel: UserEntity) {
        // The caller gets no signal when the insert completes or fails.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addNewUser(
                userModel
            )
        }
    }

    fun deleteUser(userModel: UserEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteUser(
                userModel
            )
        }
    }

    /**
     * The callback receives true only when the count is above zero: a count of 2 gives true, a
     * count of 0 gives false.
     */
    fun checkPassportNumberExistence(passportNumber: String?, callback: (Boolean) -> Unit) {
        // Runs on viewModelScope's default dispatcher, not IO, so the callback runs on that
        // dispatcher after the query returns.
        viewModelScope.launch {
            val count = repository.checkPassportNumberExistence(passportNumber)
            callback(count > 0)
        }
    }

    /**
     * Each call returns a new flow from the repository; it is not kept in state, so the caller
     * must collect it.
     */
    fun searchInThreeColumns(search: String): Flow<List<UserEntity>> =
        repository.searchInThreeColumns(search)

    fun updateColumns(
        id: Int,
        personalId: String,
        fullName: String,
        name: String,
        givenNames: String,
        gender: String,
        dateOfBirth: String,
        nationality: String,
        documentCode: String,
        documentNumber: String,
        issuingAuthority: String,
        issuingCountry: String,
        dateOfIssue: String,
        dateOfExpiry: String,
        validity: String,
        fathername: String,
        placeofbirth: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed update is only logged; the caller never hears about it.
            try {
                repository.updateColumns(
                    id,
                    personalId,
                    fullName,
                    name,
                    givenNames,
                    gender,
                    dateOfBirth,
                    nationality,
                    documentCode,
                    documentNumber,
                    issuingAuthority,
                    issuingCountry,
                    dateOfIssue,
                    dateOfExpiry,
                    validity,
                    fathername,
                    placeofbirth
                )
            } catch (ex: Exception) {
                // A null message is logged as the text "null".
                Log.e("89890", ex.message.toString())
            }
        }
    }

    fun addNewBookmark(bookmarkModel: BookmarkEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            bookmarkRepository.addNewBookmark(bookmarkModel)
        }
    }
    /**
     * Removes bookmarks by their URL and icon values rather than by entity.
     */
    fun deleteBookmark(urlSite:String,iconSite:String) {
        viewModelScope.launch(Dispatchers.IO) {
            bookmarkRepository.deleteBookmark(urlSite,iconSite)
        }
    }

    fun deleteBookmarkWithId(bookmarkModel: BookmarkEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            bookmarkRepository.deleteBookmarkWithId(bookmarkModel)
        }
    }
}
