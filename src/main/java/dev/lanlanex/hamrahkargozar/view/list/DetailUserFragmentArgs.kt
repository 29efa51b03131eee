/*
 * Carries nineteen navigation arguments, one integer id and eighteen strings, and converts them to
 * and from the two containers that the AndroidX Navigation and Lifecycle libraries pass around.
 * toBundle and toSavedStateHandle write each property under a key spelled exactly like the
 * property. fromBundle and fromSavedStateHandle read those same keys back, so a container written
 * by one side and read by its matching reader rebuilds an equal data-class instance. On reading, a
 * missing key falls back to the same default the constructor declares, while a key that is present
 * but holds null makes the read throw IllegalArgumentException. The methods share no state: each
 * call builds a fresh container or instance.
 */
package dev.lanlanex.hamrahkargozar.view.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every property has a default, so DetailUserFragmentArgs() with no arguments is valid. The string
 * defaults are the four-character text "null" (and "0" for personalId), not Kotlin null, so a
 * reader cannot tell an omitted argument from one explicitly passed as the text "null".
 * Implementing NavArgs lets the Navigation navArgs() delegate build this class, which it does by
 * reflectively calling the static fromBundle on the fragment's arguments. As a data class, two
 * instances holding the same nineteen values are equal, and that equality is what a to/from round
 * trip preserves.
 */
data class DetailUserFragmentArgs(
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
     * Produces a new Bundle holding all nineteen values. The key strings here are the contract
     * with fromBundle, so renaming a key on only one side still compiles but makes the read fall
     * back to its default. Example: writing fullName under "fullname" would leave fromBundle with
     * containsKey("fullName") false and fullName = "null".
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putInt is the counterpart of the getInt read in fromBundle; storing id under this key as
        // any other type would make that read yield 0.
        result.putInt("id", this.id)
        // Every string property is non-null by its declared type, so this method never puts a null
        // string, and fromBundle's null checks cannot trip on its output.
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
        // The order of puts does not matter because a Bundle is keyed by name; only the key text
        // has to match the reader.
        result.putString("currentTime", this.currentTime)
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, using the same key strings so fromSavedStateHandle
     * can read the values back; values keep their Kotlin types, id as an Int and the rest as
     * String.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // A new handle is created on every call, so later changes to the returned handle do not
        // touch this instance, which is immutable anyway.
        val result = SavedStateHandle()
        // id is stored as an Int, which is the type the Int? local in fromSavedStateHandle reads
        // it back as.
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
     * Both readers apply the same per-key rule: an absent key gives the constructor default and a
     * present null throws. They differ only in the container they read from.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailUserFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its contents, so the reads
            // below resolve classes with this app's loader.
            bundle.classLoader = DetailUserFragmentArgs::class.java.classLoader
            val __id : Int
            // id gets no null check: getInt returns a primitive and yields 0 instead of throwing
            // when the stored value is not an Int, so a present key can never make this branch
            // fail.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                // The fallback of 0 matches the constructor default, so fromBundle(Bundle())
                // equals DetailUserFragmentArgs().
                __id = 0
            }
            // Declared String? because getString can return null; the null check below narrows it
            // so the constructor call at the end receives non-null Strings.
            val __personalId : String?
            if (bundle.containsKey("personalId")) {
                __personalId = bundle.getString("personalId")
                // Null comes back when the key was put with a null value, and also when the stored
                // value is not a String, since getString returns null on a type mismatch. Both
                // cases throw rather than quietly using the default.
                if (__personalId == null) {
                    throw IllegalArgumentException("Argument \"personalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // personalId falls back to the text "0", not "null" like the other strings,
                // matching its constructor default.
                __personalId = "0"
            }
            val __fullName : String?
            if (bundle.containsKey("fullName")) {
                __fullName = bundle.getString("fullName")
                if (__fullName == null) {
                    throw IllegalArgumentException("Argument \"fullName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Every remaining string argument follows this same pattern, with the text "null"
                // as the fallback when its key is missing.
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
                // Example: a bundle holding only id=7 and fullName="A B" yields id 7, fullName "A
                // B", personalId "0" and "null" for the other sixteen strings.
                __currentTime = "null"
            }
            // Arguments are passed by position, so their order must match the constructor's
            // declaration order. Since eighteen of them are Strings, swapping two would still
            // compile and silently exchange their values.
            return DetailUserFragmentArgs(__id, __personalId, __fullName, __name, __givenName, __gender, __dateOfBirth, __nationality, __documentCode, __documentNumber, __issuingAuthority, __issuingCountry, __dateOfIssue, __dateOfExpiry, __validity, __dirImage, __fatherName, __placeOfBirth, __currentTime)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailUserFragmentArgs {
            // Unlike in fromBundle, id is Int? here because the handle's generic get returns a
            // nullable value, so an explicitly stored null for id can reach this code and is
            // rejected below.
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                // contains is checked first because get returns null both for a missing key and
                // for a key stored with null. That split is what lets the first case fall back to
                // 0 and the second throw.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                // Same fallback as fromBundle, so fromSavedStateHandle(SavedStateHandle()) also
                // equals DetailUserFragmentArgs().
                __id = 0
            }
            val __personalId : String?
            if (savedStateHandle.contains("personalId")) {
                __personalId = savedStateHandle["personalId"]
                if (__personalId == null) {
                    throw IllegalArgumentException("Argument \"personalId\" is marked as non-null but was passed a null value")
                }
            } else {
                // As in fromBundle, personalId falls back to "0", while the strings below fall
                // back to "null".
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
            val __currentTime : String?
            if (savedStateHandle.contains("currentTime")) {
                __currentTime = savedStateHandle["currentTime"]
                if (__currentTime == null) {
                    throw IllegalArgumentException("Argument \"currentTime\" is marked as non-null but was passed a null value")
                }
            } else {
                // Example: a handle built by toSavedStateHandle contains all nineteen keys, so
                // none of these fallbacks run and each value comes back exactly as written.
                __currentTime = "null"
            }
            // The positional order must match both the constructor and the fromBundle call above;
            // fromSavedStateHandle(args.toSavedStateHandle()) == args holds only while the keys
            // and this order agree.
            return DetailUserFragmentArgs(__id, __personalId, __fullName, __name, __givenName, __gender, __dateOfBirth, __nationality, __documentCode, __documentNumber, __issuingAuthority, __issuingCountry, __dateOfIssue, __dateOfExpiry, __validity, __dirImage, __fatherName, __placeOfBirth, __currentTime)
        }
    }
}
