/*
 * Wraps two private preference files: one for app details and one for the scanned person's MRZ
 * fields. Each getter falls back to the caller's default. Each setter writes with apply, so a read
 * right after it in the same process sees the new value while the disk write may still be pending.
 */
package dev.lanlanex.hamrahkargozar.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE

/**
 * App settings are kept in one preferences file and the scanned passport's fields in another.
 */
class SharedPreferences(context: Context) {
    private val detailPref = context.getSharedPreferences("detailApp", MODE_PRIVATE)
    private val mrzPersonPref = context.getSharedPreferences("detailMRZPerson", MODE_PRIVATE)

    fun getDetailBoolean(key: String, defaultValue: Boolean): Boolean {
        return detailPref.getBoolean(key, defaultValue)
    }

    fun setDetailBoolean(key: String, value: Boolean) {
        detailPref.edit().putBoolean(key, value).apply()
    }

    fun getDetailString(key: String, defaultValue: String): String {
        // getString's result is nullable in its signature; the elvis turns any null into the
        // default.
        return detailPref.getString(key, defaultValue) ?: defaultValue
    }

    fun setDetailString(key: String, value: String) {
        detailPref.edit().putString(key, value).apply()
    }

    fun getMRZPersonString(key: String, defaultValue: String): String {
        return mrzPersonPref.getString(key, defaultValue) ?: defaultValue
    }

    fun setMRZPersonString(key: String, value: String) {
        mrzPersonPref.edit().putString(key, value).apply()
    }
}
