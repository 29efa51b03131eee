package dev.lanlanex.hamrahkargozar.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Patterns

import java.net.URLEncoder

object NetworkUtils {

    /**
     * True when the active network has a Wi-Fi, cellular or ethernet transport.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, the result is false.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only the transport is checked, so a network that is connected but not reaching the
        // internet still gives true.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * A URL with http or https is returned as it is, a bare domain such as "haj.ir" gets
     * "https://" in front, and anything else becomes a Google search for the words.
     */
    fun checkAndLoadUrl(input: String): String {
        // The prefix check is case-sensitive and does not trim spaces. URLEncoder turns a space
        // into "+", so "umrah visa" becomes q=umrah+visa.
        return if (input.startsWith("http://") || input.startsWith("https://")) {
            input
        } else if (Patterns.WEB_URL.matcher(input).matches()) {
            "https://$input"
        } else {
            "https://www.google.com/search?q=" + URLEncoder.encode(input, "UTF-8")
        }
    }
}
