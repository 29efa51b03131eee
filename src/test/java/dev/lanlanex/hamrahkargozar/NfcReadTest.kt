/*
 * Reads a passport over NFC from end to end under Robolectric, with ShadowPassportChip answering
 * as the chip. Passport sets what the chip holds and starts the app with NFC on and camera
 * permissions granted. It then walks from home through the camera and import screens to the NFC
 * screen and delivers a tag intent. NfcReadTest checks the result screen, the failure path and the
 * prompts for a disabled or missing adapter. The chip is set before each test, and calling onChip
 * again before start replaces it.
 */
package dev.lanlanex.hamrahkargozar

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import dev.lanlanex.hamrahkargozar.TestHost.currentDestination
import dev.lanlanex.hamrahkargozar.data.model.ModelCheck
import dev.lanlanex.hamrahkargozar.stubs.ShadowPassportChip
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast

/** A passport of our own on the stand-in chip, and the user's way from the start to a tap on it. */
object Passport {
    /**
     * onChip puts this text on the chip; the result screens checked in NfcReadTest and
     * ResultSaveTest show fields read from it, such as document number K12345678.
     */
    const val MRZ = "P<IRNREZAEI<<SARA<<<<<<<<<<<<<<<<<<<<<<<<<<<\n" +
        "K123456784IRN8503150F3001019<<<<<<<<<<<<<<02"

    /** Puts the passport with a small 40x50 face on the chip. */
    fun onChip(refusing: Boolean = false) {
        // A solid 40x50 JPEG at quality 90 gives the face a known size, which the result-screen
        // test checks on the shown image.
        val face = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        ShadowPassportChip.setPassport(MRZ, ByteArrayOutputStream().also { face.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray())
        // refusing = true makes the chip refuse the read, which drives the error path.
        ShadowPassportChip.setRefusing(refusing)
    }

    /** Starts the app and waits past the intro, with NFC on and the camera permissions held. */
    fun start(): ActivityController<MainActivity> {
        val controller = TestHost.start()
        TestHost.idle(2100)
        // NFC is switched on after launch, on the running activity's package manager and default
        // adapter, before the NFC screen is reached.
        shadowOf(controller.get().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(controller.get())).setEnabled(true)
        // Granting both permissions beforehand lets the camera screen's permission checks pass.
        shadowOf(controller.get().application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        return controller
    }

    /** Home: "Start scan"; the camera screen gets the MRZ as its scan stores and announces it; import -> NFC screen. */
    fun toNfcScreen(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnStartScan).performClick()
        TestHost.idle()
        // Writes the three scan fields in their stored forms: the document number, and the birth
        // and expiry dates as yyMMdd, as the result screen later shows 15/03/1985 and 01/01/2030.
        SharedPreferences(activity).run {
            setMRZPersonString("documentNumber", "K12345678")
            setMRZPersonString("dateOfBirth", "850315")
            setMRZPersonString("expiryDate", "300101")
        }
        // Posting checkMRZ on the default EventBus announces the scan, so the fields must be
        // stored before this line.
        org.greenrobot.eventbus.EventBus.getDefault().post(ModelCheck("checkMRZ"))
        activity.findViewById<View>(R.id.btnImportInformation).performClick()
        // The import dialog is the latest shown dialog; the issue date is typed as eight digits,
        // which ResultSaveTest later sees as 12/05/2020.
        val import = ShadowDialog.getLatestDialog()
        import.findViewById<EditText>(R.id.edtImportFatherName).setText("HASSAN")
        import.findViewById<EditText>(R.id.edtImportPlaceOfBirth).setText("TEHRAN")
        import.findViewById<EditText>(R.id.edtImportIssueDate).setText("12052020")
        import.findViewById<View>(R.id.btnImportInformation).performClick()
        // idle with no argument runs only the work that is due now, which the tests rely on to
        // reach the NFC screen.
        TestHost.idle()
    }

    /** The chip is tapped: NfcAdapter delivers the tag to MainActivity; waits until the app leaves the NFC screen. */
    fun tap(controller: ActivityController<MainActivity>) {
        // newIntent hands the tag intent to the running activity, as a chip discovered in the
        // foreground would.
        controller.newIntent(ShadowPassportChip.newTagIntent())
        // Any destination other than the NFC screen ends the wait, whether the read succeeded or
        // failed.
        idleUntil { controller.get().currentDestination() != R.id.NFCFragment }
    }

    /** Lets the app run, with the database and the read on their own threads, until [done] (at most 40 s of app time). */
    fun idleUntil(done: () -> Boolean) {
        // 400 rounds of 100 ms give the 40 s bound; on timeout this returns without failing, so
        // the caller's asserts report it.
        repeat(400) {
            if (done()) return
            TestHost.idle(100)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPassportChip::class])
class NfcReadTest {
    @After
    fun close() = TestHost.close()

    /**
     * Every test starts with a chip that answers; the refusing test sets it again.
     */
    @Before
    fun chip() = Passport.onChip()

    @Test
    fun aTappedChipIsReadIntoTheResultScreen() {
        val controller = Passport.start()
        val activity = controller.get()
        Passport.toNfcScreen(activity)
        assertEquals(R.id.NFCFragment, activity.currentDestination())
        // The first entry of the first tech list registered with the adapter is IsoDep.
        assertEquals(IsoDep::class.java.name, shadowOf(NfcAdapter.getDefaultAdapter(activity)).techLists[0][0])

        Passport.tap(controller)

        assertEquals(R.id.resultFragment, activity.currentDestination())
        val shown = listOf(R.id.edt_full_name, R.id.edt_document_code, R.id.edt_document_number, R.id.edt_nationality,
            R.id.edt_issue_state, R.id.edt_date_of_birth, R.id.edt_date_of_expiry, R.id.edt_Vallidity, R.id.edt_father_name)
            .map { activity.findViewById<EditText>(it).text.toString() }
        // Birth and expiry dates appear as dd/MM/yyyy, and the father's name is the one typed in
        // the import dialog.
        assertEquals(listOf("SARA REZAEI", "P", "K12345678", "IRN", "IRN", "15/03/1985", "01/01/2030",
            "Passport is valid.", "HASSAN"), shown)
        val face = (activity.findViewById<ImageView>(R.id.imgUser).drawable as BitmapDrawable).bitmap
        // The face keeps the chip's 40x50 size on the result screen.
        assertEquals(listOf(40, 50), listOf(face.width, face.height))
    }

    @Test
    fun aChipThatRefusesShowsTheFailureAndGoesHome() {
        // Replaces the chip set in @Before with one that refuses.
        Passport.onChip(refusing = true)
        val controller = Passport.start()
        Passport.toNfcScreen(controller.get())

        Passport.tap(controller)

        assertEquals("Error Read NFC", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeFragment, controller.get().currentDestination())
    }

    /**
     * With NFC disabled, the NFC screen shows a dialog whose OK opens the system NFC settings for
     * a result.
     */
    @Test
    fun withoutAnAdapterOrWithNfcOffTheScreenAsksToTurnItOn() {
        val activity = Passport.start().get()
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(false)
        Passport.toNfcScreen(activity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // With the hardware now missing, the second walk to the NFC screen shows a dialog whose
        // cancel button leads home.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        // Back leaves the NFC screen so that toNfcScreen can walk the path again.
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.idle()
        Passport.toNfcScreen(activity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        TestHost.idle()
        assertEquals(R.id.homeFragment, activity.currentDestination())
    }
}
