/*
 * Date helpers built on SimpleDateFormat that reformat a compact yyMMdd date to day/month/year,
 * compare two day-first strings, format the current time and read the UI language.
 */
package dev.lanlanex.hamrahkargozar.utils

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class TimeUtils {
    companion object{

        /**
         * Turns a six-digit yyMMdd date into dd/MM/yyyy, e.g. "300115" becomes "15/01/2030";
         * returns null when the input is null or parsing fails.
         */
        fun convertDate(inputDate: String?): String? {
            val inputFormat = SimpleDateFormat("yyMMdd")
            val outputFormat = SimpleDateFormat("dd/MM/yyyy")
            try {
                // A null input returns null before parsing; the output goes through
                // converPersianNumber so its digits are ASCII even if the default locale writes
                // Persian ones.
                val date = inputFormat.parse(inputDate ?: return null)
                val newDate = outputFormat.format(date)
                return converPersianNumber(newDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Returns "" when either argument is null or fails to parse; because before() is strict,
         * the same day in both counts as expired.
         */
        fun checkValidity(dateOfExpiry: String?, dateOfNow: String?): String {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            var expired = ""
            if (dateOfExpiry != null && dateOfNow != null) {
                try {
                    val expiryDate = sdf.parse(dateOfExpiry)
                    val nowDate = sdf.parse(dateOfNow)
                    if (nowDate!!.before(expiryDate)) {
                        expired = "Passport is valid."
                    } else {
                        expired = "Passport is expired."
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            return expired
        }

        fun getCurrentDateTime() : String{
            // Month comes first here, unlike the day-first strings the other methods use.
            val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault())
            val currentDateTime = sdf.format(Date())
            return currentDateTime
        }

        fun getCurrentLanguage(context: Context) : String {
            return context.resources.configuration.locales[0].language
        }

        /**
         * Swaps each Persian digit for its ASCII digit one character at a time and keeps every
         * other character, so "۱۵/۰۱" becomes "15/01".
         */
        private fun converPersianNumber(inputNumber: String): String {
            val persianNumerals = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
            val englishNumerals = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
            val numberMap: HashMap<String, String> = HashMap<String, String>()
            for (i in 0..9) {
                numberMap[persianNumerals[i]] = englishNumerals[i]
            }
            var result = ""
            for (i in 0 until inputNumber.length) {
                val s = inputNumber.substring(i, i + 1)
                result += if (numberMap.containsKey(s)) numberMap[s] else s
            }
            return result
        }
    }
}
