/*
 * Builds and shows a modal permission-request dialog from the dialogbox_permission layout. The
 * permission argument picks the camera or storage wording and image, and
 * TimeUtils.getCurrentLanguage picks the language of the text. The caller supplies the grant
 * action. The dialog itself only dismisses and never requests any permission, so onClickedOk must
 * do that.
 */
package dev.lanlanex.hamrahkargozar.utils.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.utils.TimeUtils

class DialogPermission {
    companion object {
        /**
         * permission is matched only against "camera" and "storage". Any other value leaves the
         * title, message and both images as the layout defines them, though the buttons still get
         * their labels.
         */
        fun showDialog(permission: String, context: Context, onClickedOk: () -> Unit) {
            val dialog = Dialog(context)

            if (dialog.isShowing) {
                return
            }

            // Set window properties
            dialog.setContentView(R.layout.dialogbox_permission)
            // A transparent window background means only the layout's own drawing is visible, not
            // the default dialog window background.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // These lookups assume the layout holds all six ids. Otherwise findViewById returns
            // null and the first property access below throws.
            val titleTextView = dialog.findViewById<TextView>(R.id.txtTitleDialog)
            val messageTextView = dialog.findViewById<TextView>(R.id.txtDescriptionDialog)
            val cameraImageView = dialog.findViewById<ImageView>(R.id.img_camera)
            val storageImageView = dialog.findViewById<ImageView>(R.id.img_storage)
            val okBtn = dialog.findViewById<Button>(R.id.btn_granted)
            val cancelBtn = dialog.findViewById<Button>(R.id.btn_cancel)

            // Only the exact code "fa" selects the Persian strings; every other result, including
            // null, falls through to the English texts.
            if (TimeUtils.getCurrentLanguage(context) == "fa") {
                okBtn.text = "دادن مجوز"
                cancelBtn.text = "صرف نظر"
                when (permission) {
                    "camera" -> {
                        cameraImageView.visibility = View.VISIBLE
                        storageImageView.visibility = View.GONE

                        titleTextView.text = "درخواست مجوز دوربین"
                        messageTextView.text = "این برنامه برای اسکن پاسپورت ها به مجوز دوربین نیاز دارد."
                    }

                    "storage" -> {
                        cameraImageView.visibility = View.GONE
                        storageImageView.visibility = View.VISIBLE

                        titleTextView.text = "درخواست مجوز حافظه"
                        messageTextView.text = "این برنامه برای ذخیره عکس پاسپورت به مجوز ذخیره سازی نیاز دارد."
                    }
                }
            } else {
                okBtn.text = "Grant Permission"
                cancelBtn.text = "Do it later"
                when (permission) {
                    "camera" -> {
                        cameraImageView.visibility = View.VISIBLE
                        storageImageView.visibility = View.GONE

                        titleTextView.text = "Permission Required Camera"
                        messageTextView.text = "This app need storage permission and camera permission to scan passports."
                    }

                    "storage" -> {
                        cameraImageView.visibility = View.GONE
                        storageImageView.visibility = View.VISIBLE

                        titleTextView.text = "Permission Required Storage"
                        messageTextView.text = "This app requires storage permission to save passport photos."
                    }
                }
            }

            // The callback runs before dismiss, so it executes while the dialog is still on
            // screen. Cancel closes the dialog without ever calling it.
            okBtn.setOnClickListener {
                onClickedOk.invoke()
                dialog.dismiss()
            }
            cancelBtn.setOnClickListener {
                dialog.dismiss()
            }

            // Because the dialog is not cancelable, back presses and outside touches leave it
            // open, so only the two buttons close it.
            dialog.setCancelable(false)
            dialog.show()
        }

    }

}
