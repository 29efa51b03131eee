package dev.lanlanex.hamrahkargozar.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import dev.lanlanex.hamrahkargozar.data.model.ImageModel
import java.io.DataInputStream
import java.io.IOException
import org.jmrtd.lds.AbstractImageInfo

class ImageUtil {
    companion object {

        /**
         * Reads the encoded image bytes out of a DG2 face or DG7 displayed image and returns them
         * decoded as a bitmap and as Base64 text of the same bytes. Only formats BitmapFactory
         * decodes (JPEG, PNG) are supported; JPEG 2000 or WSQ images throw an IOException.
         */
        fun getImage(context: Context, imageInfo: AbstractImageInfo): ImageModel {
            // imageLength sizes the buffer, and readFully throws EOFException if the stream ends
            // sooner.
            val imageBytes = ByteArray(imageInfo.imageLength)
            DataInputStream(imageInfo.imageInputStream).readFully(imageBytes)
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                ?: throw IOException("Cannot decode image of type ${imageInfo.mimeType}")
            // Base64.DEFAULT wraps lines with newlines. The text holds the raw encoded bytes, not
            // the decoded bitmap.
            val base64 = Base64.encodeToString(imageBytes, Base64.DEFAULT)
            return ImageModel(bitmap, base64)
        }
    }
}
