package dev.lanlanex.hamrahkargozar.data.model

import android.graphics.Bitmap

/**
 * Holds a bitmap together with its string form, base64Image.
 */
data class ImageModel(
    val bitmapImage: Bitmap,
    val base64Image: String
)
