/*
 * Defines the Room row for table user_model, which holds one person's document details as nullable
 * strings plus an id and a creation timestamp.
 */
package dev.lanlanex.hamrahkargozar.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import dev.lanlanex.hamrahkargozar.utils.TimeUtils

/**
 * Annotated properties are stored under their ColumnInfo names, so gender goes to originPlace and
 * dateOfBirth to publicationDatePassport; renaming a property keeps the schema, but editing a name
 * changes it. An id of 0 lets Room assign one on insert, and timeCreate is filled from
 * TimeUtils.getCurrentDateTime() whenever the constructor is called without it.
 */
@Entity(tableName = "user_model")
data class UserEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "personalIdPassport")
    val personalID: String?,
    @ColumnInfo(name = "namePassport")
    val fullName: String?,
    @ColumnInfo(name = "SplitNamePassport")
    val name: String?,
    @ColumnInfo(name = "qualityPassport")
    val givenNames: String?,
    @ColumnInfo(name = "originPlace")
    val gender: String?,
    @ColumnInfo(name = "publicationDatePassport")
    val dateOfBirth: String?,
    @ColumnInfo(name = "priorityPassport")
    val nationality: String?,
    @ColumnInfo(name = "classificationOfJusticePassport")
    val documentCode: String?,
    @ColumnInfo(name = "passportNumber")
    val documentNumber: String?,
    @ColumnInfo(name = "authorityPassport")
    val issuingAuthority: String?,
    @ColumnInfo(name = "iranPassport")
    val issuingCountry: String?,
    @ColumnInfo(name = "lastModifiedPassport")
    val dateOfIssue: String?,
    @ColumnInfo(name = "durationPlacePassport")
    val dateOfExpiry: String?,
    @ColumnInfo(name = "durationDatePassport")
    val validity: String?,
    val dir_image: String?,
    @ColumnInfo(name = "fatherNamePassport")
    val fatherName: String?,
    @ColumnInfo(name = "createDatePassport")
    val placeOfBirth: String?,
    val timeCreate: String? = TimeUtils.getCurrentDateTime()
)
