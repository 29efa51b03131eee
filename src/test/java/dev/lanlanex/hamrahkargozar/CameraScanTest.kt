/*
 * Robolectric tests of the passport scan flow. They cover the camera permission request and its
 * refusal dialog, the camera screen reading the MRZ and printed fields from preview frames, the
 * move to the NFC screen after all four checks are ticked, and the manual import dialog with its
 * self-shaping issue date. A shadow camera is registered so the app's CameraSource opens a camera
 * whose preview callback the test can fire with chosen bytes. The preview surface is brought up by
 * calling its holder callbacks by hand. Results are read back from the MRZ preferences file
 * through the SharedPreferences wrapper.
 */
package dev.lanlanex.hamrahkargozar

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.Camera
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import dev.lanlanex.hamrahkargozar.TestHost.currentDestination
import dev.lanlanex.hamrahkargozar.stubs.ShadowOpenedCamera
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOpenedCamera::class])
class CameraScanTest {
    /**
     * The MRZ line used in the frames; the stored document number and birth and expiry dates
     * asserted below are read from it.
     */
    private val mrz = "K987654321IRN9203154F2907206<<"
    private lateinit var activity: MainActivity
    /**
     * Lazy, because activity is only set in startAtHome.
     */
    private val stored by lazy { SharedPreferences(activity) }

    @After
    fun close() = TestHost.close()

    @Before
    fun startAtHome() {
        // Without a back-facing camera in the camera info, CameraSource finds no camera id and its
        // start throws.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        activity = TestHost.start().get()
        // Idles past the intro so the home screen is showing.
        TestHost.idle(2100)
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        TestHost.idle()
    }

    /** Presses "Start scan" with the permissions held; the preview's surface then comes up and the camera opens. */
    private fun openCamera() {
        click(R.id.btnStartScan)
        startPreview()
    }

    private fun startPreview() {
        assertEquals(R.id.cameraFragment2, activity.currentDestination())
        val surface = activity.findViewById<ViewGroup>(R.id.cameraSourcePreview).getChildAt(0)
        val holder = Shadow.extract<ShadowSurfaceView>(surface).fakeSurfaceHolder
        // Calling surfaceCreated on every registered callback reproduces the surface appearing,
        // which makes CameraSourcePreview start the camera.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
    }

    /** One NV21 preview frame (640x480) whose bytes are [text], the stand-in recognizer reads them. */
    private fun frame(text: String) {
        // The text is zero-padded to 640*480*3/2 bytes, the NV21 size of a 640x480 frame at 12
        // bits per pixel: 460800 bytes.
        shadowOf(ShadowOpenedCamera.getLastOpened()).invokePreviewCallback(text.toByteArray().copyOf(640 * 480 * 3 / 2))
        TestHost.idle()
    }

    /**
     * Each entry is true when that check image shows the checked drawable, in the order MRZ,
     * father, birth place, issue date.
     */
    private fun ticks() = listOf(R.id.imgCheckMRZ, R.id.imgCheckFather, R.id.imgCheckPlaceOfBirth, R.id.imgCheckDateOfIssue)
        .map { shadowOf(activity.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.icon_checked }

    private fun grantPermissions() =
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

    @Test
    fun startScanAsksForTheCameraThenReadsThePageFromFramesAndOpensNfc() {
        click(R.id.btnStartScan)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // A denial is fed straight into the activity, as the system would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val refusal = ShadowDialog.getLatestDialog()
        assertEquals("Permission Required Camera", refusal.findViewById<TextView>(R.id.txtTitleDialog).text)
        refusal.findViewById<View>(R.id.btn_granted).performClick()
        // The refusal dialog's button opens the app's details settings for a result; the intent is
        // kept so the result can be sent back later.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(R.id.homeFragment, activity.currentDestination())

        // The home page is shown anew after a visit to the camera; back from the settings with
        // both permissions on, the app goes on to the camera by itself, once.
        grantPermissions()
        openCamera()
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.idle()
        // Any exception thrown on the main thread while the settings result is handled is
        // collected instead of ending the test, and the list must stay empty.
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        TestHost.idle()
        main.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        startPreview()
        frame(mrz)
        // The MRZ frame ticks only the first check; the frame with the printed fields ticks the
        // other three.
        assertEquals(listOf(true, false, false, false), ticks())
        frame("Father's Name: HASSAN\nDate of Birth: 15/03/1992 - TEHRAN\nDate of lssue: 01/02/2020")
        assertEquals(listOf(true, true, true, true), ticks())
        // After all four ticks the screen moves to NFC following a delay that this idle covers.
        TestHost.idle(1000)

        assertEquals(R.id.NFCFragment, activity.currentDestination())
        assertEquals(
            listOf("K98765432", "920315", "290720", "HASSAN", "TEHRAN", "01/02/2020"),
            listOf("documentNumber", "dateOfBirth", "expiryDate", "fatherName", "placeOfBirth", "dateOfIssue")
                .map { stored.getMRZPersonString(it, "") })
    }

    @Test
    fun importInformationWaitsForTheMrzThenYesStoresAndNoOrBackGoHome() {
        grantPermissions()
        openCamera()
        click(R.id.btnImportInformation)
        // Without an MRZ read, import shows only a toast and no dialog.
        assertEquals("Please scan (MRZ).", ShadowToast.getTextOfLatestToast())
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.idle()
        assertEquals(R.id.homeFragment, activity.currentDestination())

        openCamera()
        // One frame holding the father's name, the birth line and the MRZ fills the dialog's
        // fields; cancel goes home.
        frame("Father's Name: HASSAN\n15/03/1992 - TEHRAN\n$mrz")
        click(R.id.btnImportInformation)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("HASSAN", dialog.findViewById<EditText>(R.id.edtImportFatherName).text.toString())
        assertEquals("TEHRAN", dialog.findViewById<EditText>(R.id.edtImportPlaceOfBirth).text.toString())
        dialog.findViewById<View>(R.id.btnCancelImportInformation).performClick()
        TestHost.idle()
        assertEquals(R.id.homeFragment, activity.currentDestination())

        openCamera()
        frame(mrz)
        click(R.id.btnImportInformation)
        val yes = ShadowDialog.getLatestDialog()
        yes.findViewById<EditText>(R.id.edtImportFatherName).setText(" REZA ")
        // Typed a digit at a time, the issue date shapes itself as dd/mm/yyyy and stops there.
        val issueDate = yes.findViewById<EditText>(R.id.edtImportIssueDate)
        // Each digit is appended and the field read back; the ninth digit is refused because the
        // date is already full.
        val shown = "120520201".map { issueDate.append(it.toString()); issueDate.text.toString() }
        assertEquals(
            listOf("1", "12/", "12/0", "12/05/", "12/05/2", "12/05/20", "12/05/202", "12/05/2020", "12/05/2020"),
            shown)
        // Backspace goes back past the slashes, and typing on shapes the date again.
        val erased = (1..7).map { issueDate.text.delete(issueDate.length() - 1, issueDate.length()); issueDate.text.toString() }
        assertEquals(listOf("12/05/202", "12/05/20", "12/05/2", "12/05/", "12/05", "12/0", "12/"), erased)
        "052020".forEach { issueDate.append(it.toString()) }
        assertEquals("12/05/2020", issueDate.text.toString())
        // The stored father name is trimmed, as the expected REZA below shows.
        yes.findViewById<View>(R.id.btnImportInformation).performClick()
        TestHost.idle()

        assertEquals(R.id.NFCFragment, activity.currentDestination())
        assertEquals(listOf("REZA", "TEHRAN", "12/05/2020"),
            listOf("fatherName", "placeOfBirth", "dateOfIssue").map { stored.getMRZPersonString(it, "") })
    }
}
