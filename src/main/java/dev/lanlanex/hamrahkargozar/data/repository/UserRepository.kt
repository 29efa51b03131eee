/*
 * Forwards user storage calls to the UserDao given at construction. Its one rule of its own is
 * that a null passport number is answered with 0 without asking the DAO.
 */
package dev.lanlanex.hamrahkargozar.data.repository

import dev.lanlanex.hamrahkargozar.data.dao.UserDao
import dev.lanlanex.hamrahkargozar.data.model.UserEntity
import kotlinx.coroutines.flow.Flow

class UserRepository(private val userDao: UserDao) {

    /**
     * Fetched once at construction and shared by all readers.
     */
    val getAllUsers: Flow<List<UserEntity>> = userDao.getAllUsers()

    suspend fun addNewUser(userModel: UserEntity) {
        userDao.addNewUser(userModel)
    }

    suspend fun deleteUser(userModel: UserEntity) {
        userDao.deleteUser(userModel)
    }

    /**
     * A null passport number matches no row, so it counts 0.
     */
    suspend fun checkPassportNumberExistence(passportNumber: String?): Int {
        if (passportNumber == null) return 0
        return userDao.checkPassportNumberExistence(passportNumber)
    }

    /**
     * The search text goes to the DAO as given, with no trimming, and a new Flow is asked for on
     * each call.
     */
    fun searchInThreeColumns(search: String): Flow<List<UserEntity>> =
        userDao.searchInThreeColumns(search)

    /**
     * Not a suspend function, so the DAO update runs on the caller's thread.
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
    ) {
        // Arguments are positional and all but id are String?, so a swapped pair still compiles;
        // keep this order the same as the DAO's parameters.
        userDao.updateColumns(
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
    }
}
