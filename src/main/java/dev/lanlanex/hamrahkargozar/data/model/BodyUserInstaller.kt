/*
 * Request body for the unique-key post; Gson serializes the field under the JSON name unique-key.
 */
package dev.lanlanex.hamrahkargozar.data.model

import com.google.gson.annotations.SerializedName

data class BodyUserInstaller(
    @SerializedName(value = "unique-key") val unique_key: String
)
