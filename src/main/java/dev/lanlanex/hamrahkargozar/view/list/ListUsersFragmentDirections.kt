/*
 * Builds the navigation step from the user list screen to the user detail screen, carrying one
 * person's record as arguments. Callers use the companion factory, which packs the given values
 * into a private data class that implements NavDirections. The private constructor leaves the
 * companion as the only entry point. Each read of the arguments copies the stored values into a
 * new Bundle.
 */
package dev.lanlanex.hamrahkargozar.view.list

import android.os.Bundle
import androidx.navigation.NavDirections
import dev.lanlanex.hamrahkargozar.R

@Suppress("UNCHECKED_CAST", "DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER")
class ListUsersFragmentDirections private constructor() {
    /**
     * Holds the values for one navigation. Unset string fields carry the four-letter text "null",
     * not a Kotlin null, and personalId defaults to "0", so the detail side always receives a
     * non-null string.
     */
    private data class ActionListUsersFragmentToDetailUserFragment(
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
         * Resource ID of the list-to-detail action, which the navigation graph resolves to its
         * destination.
         */
        override val actionId: Int get() = R.id.action_listUsersFragment_to_detailUserFragment

        /**
         * Because this is a getter, every read makes a fresh Bundle, so changes to one returned
         * Bundle never reach this object or later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Keys must match the argument names the detail screen reads. Only id is stored as an
            // Int; every other value is a String.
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
         * Named arguments let callers set only what they have. For example, id = 5 and fullName =
         * "A B" gives a Bundle with id 5, fullName "A B", personalId "0" and "null" for every
         * other field. The values pass to the constructor by position, so both parameter lists
         * must keep the same order.
         */
        public fun actionListUsersFragmentToDetailUserFragment(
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
        ): NavDirections = ActionListUsersFragmentToDetailUserFragment(id, personalId, fullName, name,
                givenName, gender, dateOfBirth, nationality, documentCode, documentNumber,
                issuingAuthority, issuingCountry, dateOfIssue, dateOfExpiry, validity, dirImage,
                fatherName, placeOfBirth, currentTime)
    }
}
