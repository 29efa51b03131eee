/*
 * Holds one user record of personal and document fields, all strings except the integer id, with
 * generated value equality and copy.
 */
package dev.lanlanex.hamrahkargozar.data.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class UserModel(
    val id: Int,
    val personalID : String,
    val fullName : String,
    val name: String,
    val givenNames: String,
    val gender : String,
    val dateOfBirth : String,
    val nationality: String,
    val documentCode : String,
    val documentNumber : String,
    val issuingAuthority : String,
    val issuingCountry : String,
    val dateOfIssue: String,
    val dateOfExpiry: String,
    val validity: String,
    val dir_image: String,
    val fatherName: String,
    val placeOfBirth: String,
    val timeCreate: String
)
