/*
 * Converts between dp and pixels by dividing the display's densityDpi by the 160 dpi baseline. The
 * Int overloads truncate toward zero, and the Float overload keeps fractions.
 */
package dev.lanlanex.hamrahkargozar.component

import android.content.Context

object SViewUtils {
    fun toPx(dp: Int, context: Context): Int {
        val densityDpi = context.resources.displayMetrics.densityDpi
        // Example: at 240 dpi, density is 1.5, so toPx(2) gives 3 and toDp(3) gives 2.
        val density = densityDpi / 160f
        return (dp * density).toInt()
    }

    fun toDp(px: Int, context: Context): Int {
        val densityDpi = context.resources.displayMetrics.densityDpi
        val density = densityDpi / 160f
        // Because of truncation a round trip can lose value: at 420 dpi, toPx(1) gives 2, but
        // toDp(2) gives 0.
        return (px / density).toInt()
    }

    /**
     * This overload keeps the fraction; at 420 dpi, 1f becomes 2.625f.
     */
    fun toPx(dp: Float, context: Context): Float {
        val densityDpi = context.resources.displayMetrics.densityDpi
        val density = densityDpi / 160f
        return dp * density
    }
}
