/*
 * Builds the navigation request that moves from the user detail screen to the edit screen and
 * carries one user record along as named arguments. The companion factory takes the field values
 * and wraps them in a private data class. That class turns them into a Bundle each time navigation
 * reads its arguments. The receiving screen must read the same keys with the same types: "id" as
 * an Int and every other key as a String.
 */
package dev.lanlanex.hamrahkargozar.view.list

import android.os.Bundle
import androidx.navigation.NavDirections
import dev.lanlanex.hamrahkargozar.R

/**
 * The private constructor blocks instantiation, so callers go only through the companion factory.
 */
class DetailUserFragmentDirections private constructor() {
    /**
     * Data class equality compares all nineteen fields, so two directions built from the same
     * record compare equal.
     */
    private data class ActionDetailUserFragmentToEditUserFragment(
        val id: Int = 0,
        val personalId: String = "0",
        val fullName: String = "null",
        val name: String = "null",
        val givenName: String = "null",
        val gender: String = "null",
        val dateOfBirth: String = "null",
        val nationality: String = "null",
        val documentCode: String = "null",
        val documentNumber: String = "null",
        val issuingAuthority: String = "null",
        val issuingCountry: String = "null",
        val dateOfIssue: String = "null",
        val dateOfExpiry: String = "null",
        val validity: String = "null",
        val dirImage: String = "null",
        val fatherName: String = "null",
        val placeOfBirth: String = "null",
        val currentTime: String = "null"
    ) : NavDirections {
        /**
         * Ties these arguments to one action in the navigation graph, which decides the
         * destination.
         */
        override val actionId: Int = R.id.action_detailUserFragment_to_editUserFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle never alters
                // these directions.
                val result = Bundle()
                // Only the id goes in with putInt, so the receiver reading it as a String would
                // not get this value.
                result.putInt("id", this.id)
                result.putString("personalId", this.personalId)
                result.putString("fullName", this.fullName)
                result.putString("name", this.name)
                result.putString("givenName", this.givenName)
                result.putString("gender", this.gender)
                result.putString("dateOfBirth", this.dateOfBirth)
                result.putString("nationality", this.nationality)
                result.putString("documentCode", this.documentCode)
                result.putString("documentNumber", this.documentNumber)
                result.putString("issuingAuthority", this.issuingAuthority)
                result.putString("issuingCountry", this.issuingCountry)
                result.putString("dateOfIssue", this.dateOfIssue)
                result.putString("dateOfExpiry", this.dateOfExpiry)
                result.putString("validity", this.validity)
                result.putString("dirImage", this.dirImage)
                result.putString("fatherName", this.fatherName)
                result.putString("placeOfBirth", this.placeOfBirth)
                result.putString("currentTime", this.currentTime)
                return result
            }
    }

    companion object {
        /**
         * The defaults are the literal texts "0" and "null", not Kotlin null, so calling with only
         * id = 5 yields id 5, personalId "0" and fullName "null".
         */
        fun actionDetailUserFragmentToEditUserFragment(
            id: Int = 0,
            personalId: String = "0",
            fullName: String = "null",
            name: String = "null",
            givenName: String = "null",
            gender: String = "null",
            dateOfBirth: String = "null",
            nationality: String = "null",
            documentCode: String = "null",
            documentNumber: String = "null",
            issuingAuthority: String = "null",
            issuingCountry: String = "null",
            dateOfIssue: String = "null",
            dateOfExpiry: String = "null",
            validity: String = "null",
            dirImage: String = "null",
            fatherName: String = "null",
            placeOfBirth: String = "null",
            currentTime: String = "null"
        ): NavDirections =
            ActionDetailUserFragmentToEditUserFragment(
                id,
                personalId, fullName, name, givenName, gender, dateOfBirth, nationality,
                documentCode, documentNumber, issuingAuthority, issuingCountry, dateOfIssue,
                dateOfExpiry, validity, dirImage, fatherName, placeOfBirth,
                currentTime
            )
    }
}
