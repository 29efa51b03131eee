/*
 * Checks what the result screen does with a passport read through Passport: the shaping of typed
 * dates, sharing, a first save with a face picture, and the duplicate answer to a second save. A
 * separate test calls the DAO directly to pin the argument order of updateColumns. The database is
 * emptied before and after every test, and rows are read as a snapshot from the getAllUsers flow.
 */
package dev.lanlanex.hamrahkargozar

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import dev.lanlanex.hamrahkargozar.TestHost.currentDestination
import dev.lanlanex.hamrahkargozar.data.database.UserDatabase
import dev.lanlanex.hamrahkargozar.data.model.UserEntity
import dev.lanlanex.hamrahkargozar.stubs.ShadowPassportChip
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPassportChip::class])
class ResultSaveTest {
    /**
     * A getter, not a stored value: freshDatabase drops the singleton, so each access gets the DAO
     * of the current database.
     */
    private val users get() = UserDatabase.getDatabase(RuntimeEnvironment.getApplication()).userDao()

    @Before
    fun chip() = Passport.onChip()

    /**
     * Runs both before and after each test, so rows from this test never reach another one.
     */
    @Before
    @After
    fun freshDatabase() = TestHost.freshDatabase()

    @After
    fun close() = TestHost.close()

    /**
     * first() takes one emission of the flow, a snapshot of the table at that moment.
     */
    private fun rows() = runBlocking { users.getAllUsers().first() }

    /** Presses OK and waits for the dialog that answers it; returns its title. */
    private fun pressOk(activity: MainActivity): String {
        // Remembers the latest dialog so that the wait ends only when a new one appears, not on a
        // dialog that was already shown.
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<View>(R.id.img_ok).performClick()
        Passport.idleUntil { ShadowDialog.getLatestDialog() != before }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitleResult).text.toString()
    }

    @Test
    fun theReadPassportIsSharedSavedOnceAndThenFoundDuplicate() {
        val controller = Passport.start()
        val activity = controller.get()
        Passport.toNfcScreen(activity)
        Passport.tap(controller)
        assertEquals(R.id.resultFragment, activity.currentDestination())
        // Backspace goes back past the date's slashes, and typing on shapes it again.
        val issued = activity.findViewById<EditText>(R.id.edt_date_of_issue)
        // Each step deletes one character from the end, slashes included: 12/05/2 becomes 12/05/,
        // then 12/05, then 12/0.
        val erased = (1..6).map { issued.text.delete(issued.length() - 1, issued.length()); issued.text.toString() }
        assertEquals(listOf("12/05/202", "12/05/20", "12/05/2", "12/05/", "12/05", "12/0"), erased)
        "52020".forEach { issued.append(it.toString()) }
        assertEquals("12/05/2020", issued.text.toString())

        // Share starts ACTION_SEND with a text summary and an image URI under the app's provider
        // authority, and grants the receiver read access.
        activity.findViewById<View>(R.id.img_share).performClick()
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Document Number : K12345678"))
        assertEquals("dev.lanlanex.hamrahkargozar.provider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        assertEquals("image/*", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // The first OK saves and answers with a dialog titled Saved; the row is written off the
        // main thread, hence the wait.
        assertEquals("Saved", pressOk(activity))
        Passport.idleUntil { rows().isNotEmpty() }
        val row = rows().single()
        // Values are compared as strings: personalID is stored as 0 and issuingAuthority as the
        // text null.
        assertEquals(listOf("0", "SARA REZAEI", "SARA", "REZAEI", "K12345678", "15/03/1985", "01/01/2030",
            "Passport is valid.", "IRN", "null", "12/05/2020", "HASSAN", "TEHRAN"),
            listOf(row.personalID, row.fullName, row.name, row.givenNames, row.documentNumber, row.dateOfBirth,
                row.dateOfExpiry, row.validity, row.issuingCountry, row.issuingAuthority, row.dateOfIssue,
                row.fatherName, row.placeOfBirth))
        // The face is kept as a picture named after the traveller, 450 px high.
        val picture = File(Environment.getExternalStorageDirectory(), "Pictures/Passportify/0_SARA.jpg")
        // dir_image holds a content URI; the decoded picture is 450 px high against the chip
        // face's 50 px, a scale of 9.
        val saved = activity.contentResolver.openInputStream(Uri.parse(row.dir_image)).use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(true, 450), listOf(picture.length() > 0, saved.height))
        // Finish on the result dialog goes back to home.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnFinish).performClick()
        TestHost.idle()
        assertEquals(R.id.homeFragment, activity.currentDestination())

        // A second read of the same passport makes OK answer Already saved, and the table still
        // holds one row.
        Passport.toNfcScreen(activity)
        Passport.tap(controller)
        assertEquals("Already saved", pressOk(activity))
        assertEquals(1, rows().size)
    }

    @Test
    fun updateColumnsWritesEachArgumentIntoTheEntitysColumn() = runBlocking {
        // Sixteen different values, v1 to v16, make any swapped argument show up as a mismatch.
        val values = (1..16).map { "v$it" }
        val read = withContext(Dispatchers.IO) {
            // Inserts a row with id 0 that has only the picture path and creation time set.
            users.addNewUser(UserEntity(0, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, "pic.jpg", null, null, "01/02/2024 10:00"))
            // The table was emptied before the test, so single() finds this row and its generated
            // id.
            val id = users.getAllUsers().first().single().id
            users.updateColumns(id, values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                values[7], values[8], values[9], values[10], values[11], values[12], values[13], values[14], values[15])
            // v9 is the ninth argument, which lands in documentNumber, so the search finds the row
            // through that column.
            users.searchInThreeColumns("v9").first().single()
        }
        // updateColumns leaves dir_image and timeCreate as they were, so they follow the sixteen
        // values unchanged.
        assertEquals(values + listOf("pic.jpg", "01/02/2024 10:00"), with(read) {
            listOf(personalID, fullName, name, givenNames, gender, dateOfBirth, nationality, documentCode,
                documentNumber, issuingAuthority, issuingCountry, dateOfIssue, dateOfExpiry, validity, fatherName,
                placeOfBirth, dir_image, timeCreate)
        })
    }
}
