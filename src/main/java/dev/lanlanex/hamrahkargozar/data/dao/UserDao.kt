/*
 * Room access to the user_model and bookmark tables. Queries that return Flow re-emit their
 * results whenever those tables change, and the suspend writes run off the caller's thread. Both
 * user listings sort by originPlace descending.
 */
package dev.lanlanex.hamrahkargozar.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import dev.lanlanex.hamrahkargozar.data.model.BookmarkEntity
import dev.lanlanex.hamrahkargozar.data.model.UserEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Query("SELECT * FROM user_model ORDER BY originPlace DESC")
    fun getAllUsers(): Flow<List<UserEntity>>

    /**
     * Matches the text as a substring of any of the three columns, case-insensitively for ASCII
     * letters. An empty search matches every row that has a non-null value in one of those
     * columns, and any % or _ in the text acts as a wildcard.
     */
    @Query(
        "SELECT * FROM user_model WHERE" +
                " passportNumber LIKE '%' || :search || '%' " +
                "OR namePassport LIKE '%' || :search || '%' " +
                "OR qualityPassport LIKE '%' || :search || '%'" +
                " ORDER BY originPlace DESC"
    )

    fun searchInThreeColumns(search: String): Flow<List<UserEntity>>

    /**
     * With REPLACE, inserting a row whose primary key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addNewUser(userModel: UserEntity)

    @Delete
    suspend fun deleteUser(userModel: UserEntity)

    /**
     * SQLite gives 1 if any row has exactly this passportNumber, and 0 otherwise.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM user_model WHERE passportNumber = :passportNumber)")
    suspend fun checkPassportNumberExistence(passportNumber: String): Int

    // Bookmarks
    // Insert a new bookmark
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addNewBookmark(bookmarkModel: BookmarkEntity)

    @Delete
    suspend fun deleteBookmarkWithId(bookmarkModel: BookmarkEntity) // delete by primary key

    /**
     * Removes every bookmark whose URL and icon both match, whatever its id; rows where either
     * column is NULL never match.
     */
    @Query(value = "DELETE FROM bookmark WHERE urlBookmark =:urlBookmark AND icon =:iconSite")
    suspend fun deleteBookmark(urlBookmark: String, iconSite: String)

    @Query("SELECT * FROM bookmark")
    fun getAllBookmark(): Flow<List<BookmarkEntity>>


    /**
     * Overwrites sixteen columns of the row with this id, and a null argument stores NULL. Column
     * and parameter names differ; for example, gender is written to originPlace, the column the
     * list queries sort by.
     */
    @Query(
        "UPDATE user_model SET" +
                " personalIdPassport = :personalId," +
                " namePassport = :fullName," +
                " SplitNamePassport = :name," +
                " qualityPassport = :givenNames," +
                " originPlace = :gender," +
                " publicationDatePassport = :dateOfBirth," +
                " priorityPassport = :nationality," +
                " classificationOfJusticePassport = :documentCode," +
                " passportNumber = :documentNumber," +
                " authorityPassport = :issuingAuthority," +
                " iranPassport = :issuingCountry," +
                " lastModifiedPassport = :dateOfIssue," +
                " durationPlacePassport = :dateOfExpiry," +
                " durationDatePassport = :validity," +
                " fatherNamePassport = :fathername," +
                " createDatePassport = :placeofbirth" +
                " WHERE id = :id"
    )
    /**
     * This method is not suspend, so it blocks its caller, and Room refuses to run it on the main
     * thread unless that is enabled.
     */
    fun updateColumns(
        id: Int,
        personalId: String?,
        fullName: String?,
        name: String?,
        givenNames: String?,
        gender: String?,
        dateOfBirth: String?,
        nationality: String?,
        documentCode: String?,
        documentNumber: String?,
        issuingAuthority: String?,
        issuingCountry: String?,
        dateOfIssue: String?,
        dateOfExpiry: String?,
        validity: String?,
        fathername: String?,
        placeofbirth: String?
    )

}
