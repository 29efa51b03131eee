/*
 * Runs a list of runtime permissions one at a time through an ActivityResultLauncher, and calls
 * the callback only when every permission in the list ends up granted. requestPermissions fills a
 * queue. processNextPermission takes each missing permission off the queue and launches a request
 * for it. handlePermissionResult, fed the launcher's outcome, either moves on or shows a dialog
 * offering a retry or the app's settings screen. The queue, the in-progress flag and the pending
 * callback are shared by these methods, so only one batch runs at a time.
 */
package dev.lanlanex.hamrahkargozar.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import dev.lanlanex.hamrahkargozar.R

/**
 * When dialog is null, a denial shows nothing and the flow stops at that permission.
 */
class PermissionManager(
    private val activityResultLauncher: ActivityResultLauncher<String>,
    private val activity: AppCompatActivity,
    private val dialog: Dialog?
) {
    /**
     * Holds the permission last taken from the queue, which the retry and settings paths refer to
     * because it is no longer queued.
     */
    private var currentPermission: String? = null
    private val permissionsQueue = mutableListOf<String>()
    /**
     * Keeps an untouched copy of the batch for the final check, because the queue is emptied as it
     * is processed.
     */
    private val originalPermissions = mutableListOf<String>()
    private var isRequestingPermission = false
    private var onPermissionResult: (() -> Unit)? = null
    /**
     * Set just before the settings screen opens, so that only a return from there resumes the
     * queue.
     */
    private var checkPermissionsOnResume = false
    /**
     * Read once at construction; "fa" selects the Persian dialog texts and any other language the
     * English ones.
     */
    val currentLocale = activity.resources.configuration.locales[0]

    /**
     * Maps each permission to the key dialogPermission uses to pick an icon and title; from API
     * 33, image access is asked through READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
     */
    private val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        mapOf(
            Manifest.permission.CAMERA to "camera",
            Manifest.permission.READ_MEDIA_IMAGES to "storage"
        )
    } else {
        mapOf(
            Manifest.permission.CAMERA to "camera",
            Manifest.permission.READ_EXTERNAL_STORAGE to "storage"
        )
    }

    fun requestPermissions(permissions: List<String>, onAllGranted: () -> Unit) {
        // A call made while a batch is pending is ignored, callback included, so two batches never
        // share the queue.
        if (isRequestingPermission || permissionsQueue.isNotEmpty()) return

        onPermissionResult = onAllGranted
        permissionsQueue.clear()
        permissionsQueue.addAll(permissions)
        originalPermissions.clear()
        originalPermissions.addAll(permissions)
        processNextPermission()
    }

    private fun processNextPermission() {
        // With the queue empty, every original permission is checked again rather than trusting
        // earlier results, which also catches changes made in settings; one missing permission
        // shows a long toast and skips the callback.
        if (permissionsQueue.isEmpty()) {
            isRequestingPermission = false
            originalPermissions.forEach { permission ->
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        activity,
                        "برای استفاده از امکانات برنامه، لطفاً مجوزهای لازم را تأیید کنید.",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
            onPermissionResult?.invoke()
            return
        }

        // The permission is removed before it is launched, so a denied one is never retried from
        // the queue; only the dialogs relaunch it.
        currentPermission = permissionsQueue.removeAt(0)
        val permission = currentPermission!!

        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // Permissions that are already granted are skipped through recursion, one level per
            // permission, with no system prompt.
            processNextPermission()
        } else {
            isRequestingPermission = true
            activityResultLauncher.launch(permission)
        }
    }

    fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            processNextPermission()
        } else {
            currentPermission?.let { permission ->
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    showPermissionRationale(permission)
                } else {
                    navigateToSettings(permission)
                }
            } ?: processNextPermission()
        }
    }

    private fun showPermissionRationale(permission: String) {
        // A permission missing from the map gets a fallback label that matches neither "camera"
        // nor "storage", so the dialog keeps its layout's own title and icons.
        val typePermission = requiredPermissions[permission] ?: "مجوز مورد نیاز"
        dialogPermission(typePermission, 1) {
            // A retry relaunches the same permission, and its result comes back through
            // handlePermissionResult again.
            activityResultLauncher.launch(permission)
        }
    }

    private fun navigateToSettings(permission: String) {
        val typePermission = requiredPermissions[permission] ?: "مجوز مورد نیاز"
        dialogPermission(typePermission, 2) {
            checkPermissionsOnResume = true
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Call this when the activity resumes; it does nothing unless settings were opened, and then
     * continues with the permissions queued after the one sent there.
     */
    fun checkPermissionsAfterResume() {
        if (checkPermissionsOnResume) {
            checkPermissionsOnResume = false
            processNextPermission()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun dialogPermission(
        typePermission: String,
        typeMessage: Int,
        onClickOk: () -> Unit,
    ) {
        // With no dialog, or one already showing, nothing is shown and no callback is registered.
        dialog?.apply {
            if (isShowing) return

            setContentView(R.layout.dialogbox_permission)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val tvTitle = findViewById<TextView>(R.id.txtTitleDialog)
            val tvDesc = findViewById<TextView>(R.id.txtDescriptionDialog)
            val btnGranted = findViewById<Button>(R.id.btn_granted)
            val btnCancel = findViewById<Button>(R.id.btn_cancel)
            val imgCamera = findViewById<ImageView>(R.id.img_camera)
            val imgStorage = findViewById<ImageView>(R.id.img_storage)

            if (typePermission == "camera") {
                imgStorage?.visibility = View.GONE
                imgCamera?.visibility = View.VISIBLE

                if (currentLocale.language == "fa") {
                    tvTitle?.text = "در خواست مجوز دوربین"
                } else {
                    tvTitle?.text = "Permission Required Camera"
                }
            }

            if (typePermission == "storage") {
                imgStorage?.visibility = View.VISIBLE
                imgCamera?.visibility = View.GONE

                if (currentLocale.language == "fa") {
                    tvTitle?.text = "در خواست مجوز حافظه"
                } else {
                    tvTitle?.text = "Permission Required Storage"
                }
            }

            // 1 is the retry case and 2 the settings case; any other value keeps the layout's
            // texts and leaves the confirm button without a listener.
            if (typeMessage == 1) {
                if (currentLocale.language == "fa") {
                    tvDesc?.text = "برای عملکرد صحیح برنامه، این مجوز مورد نیاز است."
                    btnGranted?.text = "تلاش مجدد"
                    btnCancel?.text = "لغو"
                } else {
                    tvDesc?.text = "This permission is required for the app to run properly."
                    btnGranted?.text = "Try Again"
                    btnCancel?.text = "Cancel"
                }

                btnGranted?.setOnClickListener {
                    onClickOk()
                    this.dismiss()
                }
            }

            if (typeMessage == 2) {
                if (currentLocale.language == "fa") {
                    tvDesc?.text = "این مجوز به صورت دائمی رد شده است. لطفا در تنظیمات آن را فعال کنید."
                    btnGranted?.text = "برو به تنظیمات"
                    btnCancel?.text = "لغو"
                } else {
                    tvDesc?.text = "This permission has been permanently denied. Please enable it instead."
                    btnGranted?.text = "Go To Setting"
                    btnCancel?.text = "Cancel"
                }

                btnGranted?.setOnClickListener {
                    onClickOk()
                    this.dismiss()
                }
            }

            // Cancelling ends the pending batch, so a later requestPermissions starts a new one.
            btnCancel?.setOnClickListener {
                isRequestingPermission = false
                permissionsQueue.clear()
                this.dismiss()
            }

            show()
            // The dialog cannot be closed with Back or an outside touch, so the cancel button is
            // the only way to abort.
            setCancelable(false)
        }
    }

}
