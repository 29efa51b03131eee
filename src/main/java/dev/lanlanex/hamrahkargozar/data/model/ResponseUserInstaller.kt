/*
 * Reply to the unique-key post; with no SerializedName, Gson matches JSON keys to these exact
 * property names.
 */
package dev.lanlanex.hamrahkargozar.data.model

data class ResponseUserInstaller(
    val code: Int,
    val status: String,
    val device_count: String
)
