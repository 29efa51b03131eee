package dev.lanlanex.hamrahkargozar.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

class ShareData {
    companion object{
        fun shareUser(context : Context, text : String, uriImage: Uri){
            //show share options to user
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.putExtra(Intent.EXTRA_STREAM, uriImage)
            // The second assignment replaces the first, so the intent goes out as plain text with
            // the image attached as a stream extra.
            intent.type = "image/*"
            intent.type = "text/plain"
            context.startActivity(Intent.createChooser(intent, "Share With"))
        }
    }
}
