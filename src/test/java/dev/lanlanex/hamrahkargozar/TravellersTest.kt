/*
 * Runs the saved-travellers screens of MainActivity under Robolectric: the list with its search
 * and per-row share, marking rows for zip export and deletion, and the detail, edit and
 * delete-confirm screens. Before each test, three travellers are written straight through the DAO
 * with JPEG pictures in the media store. The list destination is then opened, and the test waits
 * until three rows are bound. Checks read the views of the fragment currently shown, the intents
 * Robolectric records as started, the latest toast or dialog, and the DAO's stored rows.
 */
package dev.lanlanex.hamrahkargozar

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import dev.lanlanex.hamrahkargozar.TestHost.currentDestination
import dev.lanlanex.hamrahkargozar.data.database.UserDatabase
import dev.lanlanex.hamrahkargozar.data.model.UserEntity
import dev.lanlanex.hamrahkargozar.view.list.adapter.ListUserAdapter
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The travellers jobs of the list item, on a database holding three travellers saved as the scan flow saves them. */
@RunWith(RobolectricTestRunner::class)
class TravellersTest {
    private lateinit var activity: MainActivity
    private val dao by lazy { UserDatabase.getDatabase(activity).userDao() }

    @After
    fun close() = TestHost.close()

    @Before
    fun saveTravellersAndStartAtHome() {
        activity = TestHost.start().get()
        // Inserts run on the IO dispatcher and block until done, so all three are stored before
        // the list screen is opened.
        runBlocking(Dispatchers.IO) {
            listOf("Sara Ahmadi" to "K1000001", "Reza Karimi" to "K2000002", "Mina Jafari" to "K3000003")
                .forEach { (name, number) -> dao.addNewUser(traveller(name, number)) }
        }
        TestHost.idle(2100)
        // Opens the list screen by clicking the view whose id is the list destination's id.
        activity.findViewById<View>(R.id.listUsersFragment).performClick()
        // Rows are bound after the stored list reaches the adapter, so the test polls instead of
        // checking at once.
        waitFor { rows().size == 3 }
    }

    /** The picture goes into the media store as MediaStore.saveImageToDirectory puts it. */
    private fun traveller(name: String, number: String): UserEntity {
        // The picture is named after the document number in Pictures/Passportify. The !! fails the
        // test if the media store gives back no URI.
        val picture = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$number.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Passportify")
        })!!
        // A real 30x40 JPEG is written so the row's image view has something to decode.
        activity.contentResolver.openOutputStream(picture)!!.use {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        // name is the first word of the full name and givenNames the rest: "Sara Ahmadi" gives
        // "Sara" and "Ahmadi". dir_image keeps the picture's content URI, which the share tests
        // expect back as EXTRA_STREAM.
        return UserEntity(
            personalID = "0", fullName = name, name = name.substringBefore(' '), givenNames = name.substringAfter(' '),
            gender = "F", dateOfBirth = "15/03/1992", nationality = "IRN", documentCode = "P", documentNumber = number,
            issuingAuthority = "null", issuingCountry = "IRN", dateOfIssue = "20/07/2019", dateOfExpiry = "20/07/2029",
            validity = "Valid", dir_image = picture.toString(), fatherName = "Ali", placeOfBirth = "Tehran",
            timeCreate = "2024-05-01 10:00"
        )
    }

    /**
     * Checks up to 40 times with TestHost.idle(100) between checks, then asserts once more, so a
     * condition that never holds fails the test.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(40) { if (what()) return; TestHost.idle(100) }
        assertTrue(what())
    }

    /**
     * The fragment currently shown is the primary navigation fragment of the nav host's child
     * manager. !! and requireView throw if there is none or it has no view yet.
     */
    private fun screen(): View =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    /**
     * Idles after the click so posted work, such as navigation or adapter updates, runs before the
     * next assertion.
     */
    private fun click(view: View) {
        view.performClick()
        TestHost.idle()
    }

    private fun recycler() = screen().findViewById<RecyclerView>(R.id.recyclerView)

    private fun adapter() = recycler().adapter as ListUserAdapter

    /** The row views on screen, by the traveller's name they show. */
    private fun rows(): Map<String, View> = runCatching {
        recycler().takeIf { it.visibility == View.VISIBLE }?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .associateBy { it.findViewById<TextView>(R.id.txtTitleUser).text.toString() }
        }.orEmpty()
    }.getOrDefault(emptyMap())

    /**
     * The first value the DAO's flow emits is the current stored list.
     */
    private fun saved() = runBlocking { dao.getAllUsers().first() }

    @Test
    fun listShowsTravellersWithPicturesSearchFiltersAndARowSharesTextAndPicture() {
        val sara = rows().getValue("Sara Ahmadi")
        assertEquals("K1000001", sara.findViewById<TextView>(R.id.txtCodeUser).text.toString())
        assertEquals("2024-05-01 10:00", sara.findViewById<TextView>(R.id.txtDateCreate).text.toString())
        waitFor { sara.findViewById<ImageView>(R.id.imgUser).drawable != null }
        // A width above zero shows each text view was laid out with room on the row.
        assertTrue(listOf(R.id.txtTitleUser, R.id.txtCodeUser, R.id.txtDateCreate).all { sara.findViewById<View>(it).width > 0 })

        click(activity.binding.btnSearchUser)
        val search = screen().findViewById<SearchView>(R.id.searchView)
        assertEquals(View.VISIBLE, search.visibility)
        // "k2000" matches K2000002 and "mina" matches Mina Jafari, so search covers the document
        // number and the name regardless of case.
        search.setQuery("k2000", false)
        TestHost.idle()
        assertEquals(setOf("Reza Karimi"), rows().keys)
        search.setQuery("mina", false)
        TestHost.idle()
        assertEquals(setOf("Mina Jafari"), rows().keys)
        search.setQuery("Nobody", false)
        TestHost.idle()
        // With no match, the empty-list view shows and the list is gone, so rows() is empty.
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.emptyList).visibility)
        assertEquals(View.GONE, recycler().visibility)
        // Back closes the search first and brings all three rows back, without leaving the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.idle()
        assertEquals(View.GONE, search.visibility)
        assertEquals(3, rows().size)

        click(rows().getValue("Mina Jafari").findViewById(R.id.iconShareUSer))
        // The started intent carries the send intent in EXTRA_INTENT, the way a chooser does.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/*", sent.action to sent.type)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Document Number : K3000003"))
        assertEquals(saved().single { it.documentNumber == "K3000003" }.dir_image,
            sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }

    @Test
    fun markedTravellersAreExportedToAZipOfSheetAndPicturesThenDeleted() {
        val top = activity.binding
        click(top.btnSelection)
        assertEquals(View.VISIBLE, top.layoutEditUser.visibility)
        // With selection mode on but nothing marked, delete only shows a toast.
        click(top.btnDeleteUser)
        assertEquals("User not selected!", ShadowToast.getTextOfLatestToast())

        // In selection mode, clicking a row marks it instead of opening it.
        click(rows().getValue("Sara Ahmadi"))
        click(rows().getValue("Mina Jafari"))
        click(top.btnExportExcelUser)
        // Export asks for a target document. The test answers with a Downloads URI from the media
        // store, so the zip ends up at Download/travellers.zip under external storage.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        val zipUri = activity.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "travellers.zip")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        })
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(zipUri))
        TestHost.idle()

        ZipFile(File(Environment.getExternalStorageDirectory(), "Download/travellers.zip")).use { zip ->
            val names = zip.entries().toList().map { it.name }
            // Only the marked travellers go in, each picture named by its document number, next to
            // the sheet.
            assertTrue(names.toString(), names.containsAll(listOf("K1000001.jpg", "K3000003.jpg", "users.xlsx")))
            val sheet = XSSFWorkbook(zip.getInputStream(zip.getEntry("users.xlsx"))).getSheet("Users")
            // Column index 9 holds the DocumentNumber header, followed by one row per exported
            // traveller in this order.
            assertEquals(listOf("DocumentNumber", "K1000001", "K3000003"),
                (0..sheet.lastRowNum).map { sheet.getRow(it).getCell(9).stringCellValue })
        }
        assertEquals(View.GONE, top.layoutEditUser.visibility)
        // The Documents/Passportify folder must exist and be empty after export. list() gives null
        // for a missing folder, which !! turns into a failure.
        assertEquals(0, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Passportify").list()!!.size)

        click(top.btnSelection)
        click(top.btnSelectedAllUser)
        // After select-all, clicking Reza unmarks him, so the delete removes the other two.
        click(rows().getValue("Reza Karimi"))
        click(top.btnDeleteUser)
        assertEquals("Delete!", ShadowToast.getTextOfLatestToast())
        waitFor { rows().keys == setOf("Reza Karimi") }
        assertEquals(listOf("K2000002"), saved().map { it.documentNumber })
        click(rows().getValue("Reza Karimi").findViewById(R.id.btnOpenDetailUser))
        assertEquals(R.id.detailUserFragment, activity.currentDestination())
    }

    @Test
    fun detailShowsAndSharesTheTravellerEditSavesIntoItAndDeleteAsksThenRemovesIt() {
        click(rows().getValue("Reza Karimi").findViewById(R.id.btnOpenDetailUser))
        assertEquals(R.id.detailUserFragment, activity.currentDestination())
        // The detail screen shows the saved fields in these views, including the first and last
        // parts of the name.
        assertEquals(listOf("Reza Karimi", "Reza", "Karimi", "K2000002", "15/03/1992", "Tehran", "Ali", "2024-05-01 10:00"),
            listOf(R.id.txt_full_name, R.id.txt_name, R.id.txt_given_name, R.id.txt_document_number,
                R.id.txt_date_of_birth, R.id.txt_place_of_birth, R.id.txt_father_name, R.id.txt_create_date).map(::text))

        click(screen().findViewById(R.id.btnEditUser))
        assertEquals(R.id.editUserFragment, activity.currentDestination())
        assertEquals("20/07/2019", text(R.id.edt_date_of_issue))
        screen().findViewById<EditText>(R.id.edt_full_name).setText("Reza Karimi Nejad")
        val issued = screen().findViewById<EditText>(R.id.edt_date_of_issue)
        // Eight typed digits are shown with slashes: 01022020 becomes 01/02/2020.
        issued.setText("01022020")
        assertEquals("01/02/2020", text(R.id.edt_date_of_issue))
        // Six deletions from the ten characters leave four, "01/0".
        repeat(6) { issued.text.delete(issued.length() - 1, issued.length()) }
        assertEquals("01/0", text(R.id.edt_date_of_issue))
        "22020".forEach { issued.append(it.toString()) }
        assertEquals("01/02/2020", text(R.id.edt_date_of_issue))
        // Confirm saves the edit into the same stored traveller, found again by document number
        // K2000002, and goes back to the list.
        click(screen().findViewById(R.id.btnConfirmUser))
        assertEquals(R.id.listUsersFragment, activity.currentDestination())
        waitFor { "Reza Karimi Nejad" in rows() }
        assertEquals("01/02/2020", saved().single { it.documentNumber == "K2000002" }.dateOfIssue)

        click(rows().getValue("Reza Karimi Nejad").findViewById(R.id.btnOpenDetailUser))
        assertEquals(listOf("Reza Karimi Nejad", "01/02/2020"), listOf(R.id.txt_full_name, R.id.txt_date_of_issue).map(::text))
        click(screen().findViewById(R.id.btnShareUser))
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Full Name : Reza Karimi Nejad\n"))
        assertEquals(saved().single { it.documentNumber == "K2000002" }.dir_image,
            sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
        // Delete only opens a confirm dialog. Nothing is removed until its OK button is clicked.
        click(screen().findViewById(R.id.btnDeleteUser))
        val ask = ShadowDialog.getLatestDialog()
        assertNotNull(ask.findViewById(R.id.btnDeleteOk))
        click(ask.findViewById(R.id.btnDeleteOk))
        assertEquals(R.id.listUsersFragment, activity.currentDestination())
        // Waits on the adapter's list rather than on rows(), which only sees laid-out children.
        waitFor { adapter().currentList.map { it.fullName }.toSet() == setOf("Sara Ahmadi", "Mina Jafari") }
        assertTrue("Reza Karimi Nejad" !in rows())
        assertEquals(listOf("K1000001", "K3000003"), saved().map { it.documentNumber!! }.sorted())
    }
}
