package dev.lanlanex.hamrahkargozar.data.model

import android.graphics.Bitmap

/**
 * Holds a bitmap together with its string form, bse64Image.
 */
data class ImageModel(
    val bitmapImage: Bitmap,
    val bse64Image: String
)
