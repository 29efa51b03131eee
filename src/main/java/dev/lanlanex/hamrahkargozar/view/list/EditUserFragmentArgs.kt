/*
 * Carries the nineteen values handed to the user-editing screen, and converts them between this
 * typed form and two key-value stores: a Bundle and a SavedStateHandle. Writing goes through
 * toBundle or toSavedStateHandle, which store every property under a key spelled like the
 * property. Reading goes through fromBundle or fromSavedStateHandle, which look up those same keys
 * and fall back to the constructor defaults when a key is absent. A key that is present but holds
 * null makes either reader throw IllegalArgumentException, so an instance never holds a Kotlin
 * null. The key strings in the writers and readers must stay in step, because only matching text
 * ties them together.
 */
package dev.lanlanex.hamrahkargozar.view.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property has a default, so any subset can be supplied: id falls back to 0, personalId to
 * the text "0", and every other String to the four-letter text "null", which is an ordinary string
 * and not Kotlin null. Because this is a data class, equals compares all nineteen values, so
 * fromBundle(args.toBundle()) equals args for any instance.
 */
data class EditUserFragmentArgs(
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
) : NavArgs {
    /**
     * Builds a Bundle that holds all nineteen values, with id stored as an int and the rest as
     * strings. Every key is always written, even when the value is still its default, so
     * fromBundle never takes its absent-key branch for a Bundle made here.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is created on every call, so changing a returned Bundle does not affect
        // this instance or any earlier result.
        val result = Bundle()
        // fromBundle reads this back with getInt, which yields 0 when the key holds a value that
        // is not an int, so storing id under another type would turn it into 0 without any error.
        result.putInt("id", this.id)
        // Each key literal below must match the one used in fromBundle and fromSavedStateHandle; a
        // misspelt key here makes the reader see the key as absent and substitute that field's
        // default.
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

    /**
     * Mirrors toBundle but fills a SavedStateHandle through set, using the same nineteen keys, so
     * fromSavedStateHandle can rebuild an equal instance from the result. The id is stored boxed,
     * which is why the reader types it as Int? before checking it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // A new handle is created on every call, so each result is independent of earlier ones.
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("personalId", this.personalId)
        result.set("fullName", this.fullName)
        result.set("name", this.name)
        result.set("givenName", this.givenName)
        result.set("gender", this.gender)
        result.set("dateOfBirth", this.dateOfBirth)
        result.set("nationality", this.nationality)
        result.set("documentCode", this.documentCode)
        result.set("documentNumber", this.documentNumber)
        result.set("issuingAuthority", this.issuingAuthority)
        result.set("issuingCountry", this.issuingCountry)
        result.set("dateOfIssue", this.dateOfIssue)
        result.set("dateOfExpiry", this.dateOfExpiry)
        result.set("validity", this.validity)
        result.set("dirImage", this.dirImage)
        result.set("fatherName", this.fatherName)
        result.set("placeOfBirth", this.placeOfBirth)
        result.set("currentTime", this.currentTime)
        return result
    }

    /**
     * The readers sit in the companion object and are marked JvmStatic, so both Kotlin and Java
     * callers can invoke them on the class itself without an instance.
     */
    companion object {
        /**
         * Rebuilds the arguments from a Bundle one key at a time, in declaration order. Each key
         * has three outcomes: absent gives the default, present with a value gives that value, and
         * present but null throws IllegalArgumentException naming the argument. getString also
         * returns null when the key holds a value that is not a String, so a Bundle with an
         * Integer under "gender" throws instead of being coerced.
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): EditUserFragmentArgs {
            // Points the Bundle at the class loader that loaded this class, before any read, so
            // the first get already uses it when the Bundle unparcels its contents.
            bundle.classLoader = EditUserFragmentArgs::class.java.classLoader
            // A plain Int is enough here because getInt never returns null, so id gets no null
            // check, unlike the string fields below.
            val __id : Int
            // For id, a missing key and a stored 0 both end as 0, so the two cases cannot be told
            // apart after this method returns.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = 0
            }
            // Typed String? so the result of getString can be tested. After the throw branch and
            // the non-null default, the compiler treats it as String in the constructor call at
            // the end.
            val __personalId : String?
            if (bundle.containsKey("personalId")) {
                __personalId = bundle.getString("personalId")
                // Worked case: putString("personalId", null) leaves the key present, getString
                // returns null, and this throws instead of falling back to "0".
                if (__personalId == null) {
                    throw IllegalArgumentException("Argument \"personalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // personalId is the one string whose default is "0" rather than "null". This value
                // must stay equal to the constructor default and to the one in
                // fromSavedStateHandle.
                __personalId = "0"
            }
            val __fullName : String?
            if (bundle.containsKey("fullName")) {
                __fullName = bundle.getString("fullName")
                if (__fullName == null) {
                    throw IllegalArgumentException("Argument \"fullName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // From here on, every missing string key becomes the literal text "null". Code
                // that needs to know whether a field was supplied must compare with that text,
                // since the value itself is never Kotlin null.
                __fullName = "null"
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                __name = "null"
            }
            val __givenName : String?
            if (bundle.containsKey("givenName")) {
                __givenName = bundle.getString("givenName")
                if (__givenName == null) {
                    throw IllegalArgumentException("Argument \"givenName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __givenName = "null"
            }
            val __gender : String?
            if (bundle.containsKey("gender")) {
                __gender = bundle.getString("gender")
                if (__gender == null) {
                    throw IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.")
                }
            } else {
                __gender = "null"
            }
            // Date fields are taken as plain text with no parsing or format check. Any string
            // passes through unchanged, including an empty one, because "" is not null and is kept
            // as it is.
            val __dateOfBirth : String?
             if (bundle.containsKey("dateOfBirth")) {
                __dateOfBirth = bundle.getString("dateOfBirth")
                 if (__dateOfBirth == null) {
                     throw IllegalArgumentException("Argument \"dateOfBirth\" is marked as non-null but was passed a null value.")
                 }
            } else {
                 __dateOfBirth = "null"
            }
            val __nationality : String?
            if (bundle.containsKey("nationality")) {
                __nationality = bundle.getString("nationality")
                if (__nationality == null) {
                    throw IllegalArgumentException("Argument \"nationality\" is marked as non-null but was passed a null value.")
                }
            } else {
                __nationality = "null"
            }
            val __documentCode : String?
             if (bundle.containsKey("documentCode")) {
                 __documentCode = bundle.getString("documentCode")
                 if (__documentCode == null) {
                     throw IllegalArgumentException("Argument \"documentCode\" is marked as non-null but was passed a null value.")
                 }
             } else {
                 __documentCode = "null"
             }
            val __documentNumber : String?
            if (bundle.containsKey("documentNumber")) {
                __documentNumber = bundle.getString("documentNumber")
                if (__documentNumber == null) {
                    throw IllegalArgumentException("Argument \"documentNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                __documentNumber = "null"
            }
            val __issuingAuthority : String?
            if (bundle.containsKey("issuingAuthority")) {
                __issuingAuthority = bundle.getString("issuingAuthority")
                if (__issuingAuthority == null) {
                    throw IllegalArgumentException("Argument \"issuingAuthority\" is marked as non-null but was passed a null value.")
                }
            } else {
                __issuingAuthority = "null"
            }
            val __issuingCountry : String?
             if (bundle.containsKey("issuingCountry")) {
                __issuingCountry = bundle.getString("issuingCountry")
                 if (__issuingCountry == null) {
                     throw IllegalArgumentException("Argument \"issuingCountry\" is marked as non-null but was passed a null value.")
                 }
            } else {
                 __issuingCountry = "null"
            }
            // An issue date later than the expiry date is not detected here; each key is read on
            // its own, and no field is compared with any other.
            val __dateOfIssue : String?
            if (bundle.containsKey("dateOfIssue")) {
                __dateOfIssue = bundle.getString("dateOfIssue")
                if (__dateOfIssue == null) {
                    throw IllegalArgumentException("Argument \"dateOfIssue\" is marked as non-null but was passed a null value.")
                }
            } else {
                __dateOfIssue = "null"
            }
            val __dateOfExpiry : String?
            if (bundle.containsKey("dateOfExpiry")) {
                __dateOfExpiry = bundle.getString("dateOfExpiry")
                if (__dateOfExpiry == null) {
                    throw IllegalArgumentException("Argument \"dateOfExpiry\" is marked as non-null but was passed a null value.")
                }
            } else {
                __dateOfExpiry = "null"
            }
            val __validity : String?
             if (bundle.containsKey("validity")) {
                 __validity = bundle.getString("validity")
                 if (__validity == null) {
                     throw IllegalArgumentException("Argument \"validity\" is marked as non-null but was passed a null value.")
                 }
             } else {
                 __validity = "null"
             }
            val __dirImage : String?
            if (bundle.containsKey("dirImage")) {
                __dirImage = bundle.getString("dirImage")
                if (__dirImage == null) {
                    throw IllegalArgumentException("Argument \"dirImage\" is marked as non-null but was passed a null value.")
                }
            } else {
                __dirImage = "null"
            }
            val __fatherName : String?
             if (bundle.containsKey("fatherName")) {
                 __fatherName = bundle.getString("fatherName")
                 if (__fatherName == null) {
                     throw IllegalArgumentException("Argument \"fatherName\" is marked as non-null but was passed a null value.")
                 }
             } else {
                 __fatherName = "null"
             }
            val __placeOfBirth : String?
            if (bundle.containsKey("placeOfBirth")) {
                __placeOfBirth = bundle.getString("placeOfBirth")
                if (__placeOfBirth == null) {
                    throw IllegalArgumentException("Argument \"placeOfBirth\" is marked as non-null but was passed a null value.")
                }
            } else {
                __placeOfBirth = "null"
            }
            val __currentTime : String?
            if (bundle.containsKey("currentTime")) {
                __currentTime = bundle.getString("currentTime")
                if (__currentTime == null) {
                    throw IllegalArgumentException("Argument \"currentTime\" is marked as non-null but was passed a null value.")
                }
            } else {
                __currentTime = "null"
            }
            // Arguments are passed by position in declaration order. Eighteen of them are Strings,
            // so swapping two here, or reordering the constructor's properties, would still
            // compile but would silently move values between fields.
            return EditUserFragmentArgs(__id, __personalId, __fullName, __name, __givenName,
                __gender, __dateOfBirth, __nationality, __documentCode, __documentNumber
                , __issuingAuthority, __issuingCountry, __dateOfIssue, __dateOfExpiry,
                __validity, __dirImage, __fatherName, __placeOfBirth, __currentTime)
        }

        /**
         * Applies the same three-way rule as fromBundle, reading through the handle's generic get
         * operator instead of typed getters. Because of that, id is read as a nullable Int, and
         * unlike in fromBundle, an id key that holds null throws.
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditUserFragmentArgs {
            // Nullable so that a stored null can be detected; a missing key still falls back to 0,
            // matching the constructor default.
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // Worked case: set("id", null) makes contains true and the read null, so this
                // throws with the integer-specific message, while an absent id yields 0.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                __id = 0
            }
            // Each string below follows the same pattern as in fromBundle. These messages lack the
            // trailing period used there, so anything that matches the exact text must allow for
            // both forms.
            val __personalId : String?
            if (savedStateHandle.contains("personalId")) {
                __personalId = savedStateHandle["personalId"]
                if (__personalId == null) {
                    throw IllegalArgumentException("Argument \"personalId\" is marked as non-null but was passed a null value")
                }
            } else {
                // Same "0" default as the constructor and fromBundle; changing one of the three
                // without the others makes the two readers disagree.
                __personalId = "0"
            }
            val __fullName : String?
            if (savedStateHandle.contains("fullName")) {
                __fullName = savedStateHandle["fullName"]
                if (__fullName == null) {
                    throw IllegalArgumentException("Argument \"fullName\" is marked as non-null but was passed a null value")
                }
            } else {
                __fullName = "null"
            }
            val __name : String?
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle["name"]
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
                }
            } else {
                __name = "null"
            }
            val __givenName : String?
            if (savedStateHandle.contains("givenName")) {
                __givenName = savedStateHandle["givenName"]
                if (__givenName == null) {
                    throw IllegalArgumentException("Argument \"givenName\" is marked as non-null but was passed a null value")
                }
            } else {
                __givenName = "null"
            }
            // As in fromBundle, the value is stored exactly as given, with no check against any
            // fixed set of allowed values.
            val __gender : String?
            if (savedStateHandle.contains("gender")) {
                __gender = savedStateHandle["gender"]
                if (__gender == null) {
                    throw IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value")
                }
            } else {
                __gender = "null"
            }
            val __dateOfBirth : String?
            if (savedStateHandle.contains("dateOfBirth")) {
                __dateOfBirth = savedStateHandle["dateOfBirth"]
                if (__dateOfBirth == null) {
                    throw IllegalArgumentException("Argument \"dateOfBirth\" is marked as non-null but was passed a null value")
                }
            } else {
                __dateOfBirth = "null"
            }
            val __nationality : String?
            if (savedStateHandle.contains("nationality")) {
                __nationality = savedStateHandle["nationality"]
                if (__nationality == null) {
                    throw IllegalArgumentException("Argument \"nationality\" is marked as non-null but was passed a null value")
                }
            } else {
                __nationality = "null"
            }
            val __documentCode : String?
            if (savedStateHandle.contains("documentCode")) {
                __documentCode = savedStateHandle["documentCode"]
                if (__documentCode == null) {
                    throw IllegalArgumentException("Argument \"documentCode\" is marked as non-null but was passed a null value")
                }
            } else {
                __documentCode = "null"
            }
            val __documentNumber : String?
            if (savedStateHandle.contains("documentNumber")) {
                __documentNumber = savedStateHandle["documentNumber"]
                if (__documentNumber == null) {
                    throw IllegalArgumentException("Argument \"documentNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                __documentNumber = "null"
            }
            val __issuingAuthority : String?
            if (savedStateHandle.contains("issuingAuthority")) {
                __issuingAuthority = savedStateHandle["issuingAuthority"]
                if (__issuingAuthority == null) {
                    throw IllegalArgumentException("Argument \"issuingAuthority\" is marked as non-null but was passed a null value")
                }
            } else {
                __issuingAuthority = "null"
            }
            val __issuingCountry : String?
            if (savedStateHandle.contains("issuingCountry")) {
                __issuingCountry = savedStateHandle["issuingCountry"]
                if (__issuingCountry == null) {
                    throw IllegalArgumentException("Argument \"issuingCountry\" is marked as non-null but was passed a null value")
                }
            } else {
                __issuingCountry = "null"
            }
            // The expiry date and the issue date are read independently, with no parsing, just
            // like the Bundle path.
            val __dateOfIssue : String?
            if (savedStateHandle.contains("dateOfIssue")) {
                __dateOfIssue = savedStateHandle["dateOfIssue"]
                if (__dateOfIssue == null) {
                    throw IllegalArgumentException("Argument \"dateOfIssue\" is marked as non-null but was passed a null value")
                }
            } else {
                __dateOfIssue = "null"
            }
            val __dateOfExpiry : String?
            if (savedStateHandle.contains("dateOfExpiry")) {
                __dateOfExpiry = savedStateHandle["dateOfExpiry"]
                if (__dateOfExpiry == null) {
                    throw IllegalArgumentException("Argument \"dateOfExpiry\" is marked as non-null but was passed a null value")
                }
            } else {
                __dateOfExpiry = "null"
            }
            val __validity : String?
            if (savedStateHandle.contains("validity")) {
                __validity = savedStateHandle["validity"]
                if (__validity == null) {
                    throw IllegalArgumentException("Argument \"validity\" is marked as non-null but was passed a null value")
                }
            } else {
                __validity = "null"
            }
            val __dirImage : String?
            if (savedStateHandle.contains("dirImage")) {
                __dirImage = savedStateHandle["dirImage"]
                if (__dirImage == null) {
                    throw IllegalArgumentException("Argument \"dirImage\" is marked as non-null but was passed a null value")
                }
            } else {
                __dirImage = "null"
            }
            val __fatherName : String?
            if (savedStateHandle.contains("fatherName")) {
                __fatherName = savedStateHandle["fatherName"]
                if (__fatherName == null) {
                    throw IllegalArgumentException("Argument \"fatherName\" is marked as non-null but was passed a null value")
                }
            } else {
                __fatherName = "null"
            }
            val __placeOfBirth : String?
            if (savedStateHandle.contains("placeOfBirth")) {
                __placeOfBirth = savedStateHandle["placeOfBirth"]
                if (__placeOfBirth == null) {
                    throw IllegalArgumentException("Argument \"placeOfBirth\" is marked as non-null but was passed a null value")
                }
            } else {
                __placeOfBirth = "null"
            }
            // currentTime is whatever text was stored under the key. No clock is read here, so an
            // absent key yields the text "null" rather than the present time.
            val __currentTime : String?
            if (savedStateHandle.contains("currentTime")) {
                __currentTime = savedStateHandle["currentTime"]
                if (__currentTime == null) {
                    throw IllegalArgumentException("Argument \"currentTime\" is marked as non-null but was passed a null value")
                }
            } else {
                __currentTime = "null"
            }
            // Uses the same positional order as fromBundle, so toSavedStateHandle followed by this
            // method returns an instance equal to the original.
            return EditUserFragmentArgs(__id, __personalId, __fullName, __name, __givenName,
                __gender, __dateOfBirth, __nationality, __documentCode, __documentNumber
                , __issuingAuthority, __issuingCountry, __dateOfIssue, __dateOfExpiry,
                __validity, __dirImage, __fatherName, __placeOfBirth, __currentTime)
        }
    }
}
