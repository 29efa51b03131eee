/*
 * Gson target for the version-check reply; SerializedName maps app_version onto appVersion,
 * alongside code and status.
 */
package dev.lanlanex.hamrahkargozar.data.model

import com.google.gson.annotations.SerializedName

data class ResponseUserCheckUpdate(
    @SerializedName(value = "code") val code: Int,
    @SerializedName(value = "status") val status: String,
    @SerializedName(value = "app_version") val appVersion: String,
)
