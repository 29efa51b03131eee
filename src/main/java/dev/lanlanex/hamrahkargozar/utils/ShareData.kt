package dev.lanlanex.hamrahkargozar.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

class ShareData {
    companion object{
        fun shareUser(context : Context, text : String, uriImage: Uri?){
            //show share options to user
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.putExtra(Intent.EXTRA_STREAM, uriImage)
            // The picture goes as an image the receiver may read; without one only the text goes.
            intent.type = if (uriImage != null) "image/*" else "text/plain"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, "Share With"))
        }
    }
}
