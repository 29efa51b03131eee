package dev.lanlanex.hamrahkargozar.data.model

import dev.lanlanex.hamrahkargozar.utils.TimeUtils

/**
 * Only id and timeCreate have defaults; timeCreate is evaluated per construction, so each new
 * instance gets the current time unless one is passed.
 */
data class UserEntity(
    val id: Int = 0,
    val personalID: String?,
    val fullName: String?,
    val name: String?,
    val givenNames: String?,
    val gender: String?,
    val dateOfBirth: String?,
    val nationality: String?,
    val documentCode: String?,
    val documentNumber: String?,
    val issuingAuthority: String?,
    val issuingCountry: String?,
    val dateOfIssue: String?,
    val dateOfExpiry: String?,
    val validity: String?,
    val dir_image: String?,
    val fatherName: String?,
    val placeOfBirth: String?,
    val timeCreate: String? = TimeUtils.getCurrentDateTime()
)
