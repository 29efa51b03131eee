package dev.lanlanex.hamrahkargozar.component

import android.content.Context

object SViewUtils {
    fun toPx(dp: Int, context: Context): Int {
        val densityDpi = context.resources.displayMetrics.densityDpi
        // Example: at 480 dpi, density is 3, so toPx(2) gives 6 and toDp(6) gives 2.
        val density = densityDpi / 160
        return dp * density
    }

    fun toDp(px: Int, context: Context): Int {
        val densityDpi = context.resources.displayMetrics.densityDpi
        val density = densityDpi / 160
        return px / density
    }

    fun toPx(dp: Float, context: Context): Float {
        val densityDpi = context.resources.displayMetrics.densityDpi
        val density = densityDpi / 160
        return dp * density
    }
}
