/*
 * Robolectric tests that launch MainActivity, pass the intro, go to the web destination and drive
 * the in-app browser. They cover opening addresses or search words as tabs, opening links in new
 * tabs up to five, bookmarking through a tab's star button, sheet and list, and filling a
 * supported site's form from a stored traveller. A shadow WebView records every loadUrl so the
 * injected form scripts can be checked. Helpers walk the fragment tree to find the resumed tab and
 * the open bottom sheets. Each test builds its own activity controller, which close tears down.
 */
package dev.lanlanex.hamrahkargozar

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import dev.lanlanex.hamrahkargozar.TestHost.currentDestination
import dev.lanlanex.hamrahkargozar.data.database.UserDatabase
import dev.lanlanex.hamrahkargozar.data.model.UserEntity
import dev.lanlanex.hamrahkargozar.view.web.ListBookmarkBottomSheet
import dev.lanlanex.hamrahkargozar.view.web.UserBottomSheet
import dev.lanlanex.hamrahkargozar.view.web.WebResultFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BrowserTest.RecordingWebView::class])
class BrowserTest {
    /** Robolectric's WebView, keeping every URL it is handed (a form fill loads several scripts). */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        /**
         * Appended before delegating, so URLs are kept in load order, javascript: URLs included.
         */
        val loaded = mutableListOf<String>()

        @Implementation
        public override fun loadUrl(url: String) {
            loaded += url
            super.loadUrl(url)
        }
    }

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun close() {
        // Runs after every test, so each test must have called openBrowser, since controller is
        // lateinit.
        controller.pause().stop().destroy()
    }

    /** From the launch, through the intro, to the bottom navigation's web item. */
    private fun openBrowser() {
        controller = TestHost.start()
        // This much idle time lets the intro finish before the navigation item is clicked.
        TestHost.idle(2100)
        activity.findViewById<View>(R.id.webFragment).performClick()
        TestHost.idle()
        assertEquals(R.id.webFragment, activity.currentDestination())
    }

    private fun screen(): View = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Depth-first list of every fragment, each followed by those of its child manager, so bottom
     * sheets and tab fragments nested inside navigation fragments are found.
     */
    private fun fragments(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * single fails the test when no fragment, or more than one, of the type is present.
     */
    private fun sheet(type: Class<out Fragment>): View = fragments().single { type.isInstance(it) }.requireView()

    /** The tab on screen: ViewPager2 resumes only that one. */
    private fun tab(): WebResultFragment = fragments().filterIsInstance<WebResultFragment>().single { it.isResumed }

    private fun tabCount() = screen().findViewById<TabLayout>(R.id.tabLayout).tabCount

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.idle()
    }

    private fun clickRow(list: View, row: Int, id: Int = View.NO_ID) {
        // getChildAt counts attached row views, so row is an index among the rows on screen.
        val item = (list as RecyclerView).getChildAt(row)
        (if (id == View.NO_ID) item else item.findViewById(id)).performClick()
        TestHost.idle(300)
    }

    /** Types [address] in WebFragment's field and opens it, with the button or the keyboard's GO. */
    private fun openTab(address: String, keyboard: Boolean = false): WebResultFragment {
        val field = screen().findViewById<EditText>(R.id.edt_search_url)
        field.setText(address)
        // onEditorAction runs the field's editor action listener as if the keyboard's GO key were
        // pressed.
        if (keyboard) field.onEditorAction(EditorInfo.IME_ACTION_GO)
        else screen().findViewById<View>(R.id.btnSearchWeb).performClick()
        TestHost.idle()
        assertEquals(R.id.webSearchFragment2, activity.currentDestination())
        return tab()
    }

    @Test
    fun addressOrWordsOpenATabOnTheirUrlAndBackClosesIt() {
        openBrowser()
        // A full URL is kept, a bare domain with spaces around it is trimmed and given https, and
        // words become a search URL; only the second case goes through the keyboard path.
        listOf(
            "https://umrah.haj.ir/Pilgrim?id=7" to "https://umrah.haj.ir/Pilgrim?id=7",
            "  hajkarevan.haj.ir " to "https://hajkarevan.haj.ir",
            "umrah visa" to "https://www.google.com/search?q=umrah+visa",
        ).forEachIndexed { i, (typed, url) ->
            assertEquals(url, openTab(typed, keyboard = i == 1).webView.url)
            assertEquals(1, tabCount())
            // Back from a single tab closes it and returns to the address screen, so each case
            // starts with no tab open.
            back()
            assertEquals(R.id.webFragment, activity.currentDestination())
        }
    }

    /** Long-presses a link to [url] on the tab on screen and picks "open in a new tab". */
    private fun openLinkInNewTab(url: String) {
        val page = tab().webView
        // The hit test tells the long-press handler that an anchor to url was pressed; item 1 of
        // the dialog it shows is taken as the new-tab choice.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, url))
        shadowOf(page).onLongClickListener.onLongClick(page)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        TestHost.idle()
    }

    /** Fires onPageStarted as a real WebView reports the page it begins to load. */
    private fun pageStarted(tab: WebResultFragment) {
        shadowOf(tab.webView).webViewClient.onPageStarted(tab.webView, tab.webView.url, null)
        TestHost.idle()
    }

    private fun selectTab(position: Int) {
        screen().findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        TestHost.idle()
    }

    @Test
    fun linksOpenInNewTabsUpToFiveAndAClosedTabLeavesTheOthersPages() {
        openBrowser()
        openTab("https://haj.ir")
        // The first tab shows as selected, with its marker and close button.
        val first = screen().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.customView!!
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.viewSelectedTab, R.id.iconCloseTab).map { first.findViewById<View>(it).visibility })
        // Five attempts from one tab: tabs two to five open pages 1 to 4, and the fifth attempt is
        // refused with a toast, leaving five tabs with page 4's tab on screen.
        for (i in 1..5) openLinkInNewTab("https://haj.ir/news/$i")
        assertEquals(5, tabCount())
        assertEquals("https://haj.ir/news/4", tab().webView.url)
        assertEquals("Cannot open more than 5 tabs.   ", ShadowToast.getTextOfLatestToast())

        selectTab(2)
        assertEquals("https://haj.ir/news/2", tab().webView.url)
        // Closing the third tab removes page 2's tab, and the tabs after it shift left, so
        // position 2 then shows page 3 and position 3 shows page 4, each still on its own page.
        screen().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.customView!!.findViewById<View>(R.id.iconCloseTab).performClick()
        TestHost.idle()
        assertEquals(4, tabCount())
        selectTab(2)
        assertEquals("https://haj.ir/news/3", tab().webView.url)
        selectTab(3)
        assertEquals("https://haj.ir/news/4", tab().webView.url)
    }

    @Test
    fun starSheetAndBookmarksRowAddOpenAndDeleteBookmarks() {
        openBrowser()
        // The address screen starts with an empty bookmark list.
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.txtEmptyListBookmarks).visibility)

        val tab = openTab("https://haj.ir/some/page")
        pageStarted(tab)
        // A page that starts in another tab leaves this tab's icon alone.
        openLinkInNewTab("https://umrah.haj.ir/news")
        pageStarted(tab())
        // Back closes the new tab and returns to the first one, whose icon must still belong to
        // its own site.
        back()
        assertEquals(1, tabCount())
        val page = tab.requireView()
        repeat(3) { // adds, removes, adds again
            page.findViewById<View>(R.id.btnBookmark).performClick()
            TestHost.idle(300)
        }
        val dao = UserDatabase.getDatabase(activity).userDao()
        // Three clicks leave exactly one bookmark, and its icon is the favicon path on the first
        // page's host, not the second tab's.
        assertEquals("https://haj.ir/favicon.ico", runBlocking { dao.getAllBookmark().first() }.single().icon)
        page.findViewById<View>(R.id.btnListBookmark).performClick()
        TestHost.idle(300)
        val sheetList = sheet(ListBookmarkBottomSheet::class.java).findViewById<RecyclerView>(R.id.recyclerview_bottomSheet)
        assertEquals(1, sheetList.adapter!!.itemCount)
        // Opening a sheet row adds a tab for the bookmark next to the one already open.
        clickRow(sheetList, 0)
        assertEquals(2, tabCount())
        assertEquals("https://haj.ir/some/page", tab().webView.url)

        back()
        assertEquals(1, tabCount())
        back()
        // The second back leaves the last tab for the address screen, whose bookmark row opens the
        // page again.
        clickRow(screen().findViewById(R.id.recyclerView_bookmark), 0)
        assertEquals("https://haj.ir/some/page", tab().webView.url)
        back()
        // The row's close icon deletes the only bookmark, so the empty text shows again.
        clickRow(screen().findViewById(R.id.recyclerView_bookmark), 0, R.id.iconCloseBookmark)
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.txtEmptyListBookmarks).visibility)
    }

    @Test
    fun pickedTravellerFillsTheFormOfEachSupportedSiteOnly() {
        val dao = UserDatabase.getDatabase(RuntimeEnvironment.getApplication()).userDao()
        // Two travellers are stored before launch; searching X1234 in the sheet must narrow the
        // list to the second one.
        runBlocking {
            dao.addNewUser(traveller("K11111111", "KARIMI", "01/01/1980"))
            dao.addNewUser(traveller("X12345678", "AHMADI", "05/03/1990"))
        }
        openBrowser()
        // Expected values come from the second traveller. Its dd/MM/yyyy dates appear as
        // yyyy/MM/dd on two sites and as separate numbers without leading zeros on the first,
        // which fills only the issue day and the expiry year of those dates.
        mapOf(
            "https://hajkarevan.haj.ir/Karevan" to listOf(
                "getElementById('txtName_ENG').value ='AHMADI'", "getElementById('txtFamily_ENG').value ='SARA'",
                "getElementById('txtPassno').value ='X12345678'", "getElementById('cmbDay').value ='5'",
                "getElementById('cmbMonth').value ='3'", "getElementById('cmbYear').value ='1990'",
                "getElementById('cmbIsDay').value ='14'", "getElementById('cmbExYear').value ='2026'",
            ),
            "https://umrah.haj.ir/Pilgrim" to listOf(
                "getElementById('txtName').value ='AHMADI'", "getElementById('txtFather').value ='REZA'",
                "getElementById('txtBirthDate_text').value ='1990/03/05'",
                "getElementById('txtDateIssue_Value').value ='2021/11/14'",
                "getElementById('txtDateExpire').value ='2026/11/13'", "getElementById('txtPassNo').value ='X12345678'",
            ),
            "https://atabatorg.haj.ir/Register" to listOf(
                "getElementById('ctl00_cp1_txtPassName').value ='AHMADI'",
                "getElementById('ctl00_cp1_txtPassportPlace').value ='IRN'",
                "getElementById('ctl00_cp1_txtBirthDate').value ='1990/03/05'",
                "getElementById('ctl00_cp1_txtExpDate').value ='2026/11/13'",
            ),
            // The FAB's check matches the text, the fill the exact host: another site gets no script.
            "https://umrah.haj.ir.example.com/" to emptyList(),
        ).forEach { (site, fields) ->
            val page = openTab(site).webView
            val fab = screen().findViewById<View>(R.id.fab_open_bottom_sheet)
            assertEquals(View.VISIBLE, fab.visibility)
            fab.performClick()
            TestHost.idle(300)
            sheet(UserBottomSheet::class.java).findViewById<EditText>(R.id.edt_search).setText("X1234")
            TestHost.idle()
            val rows = sheet(UserBottomSheet::class.java).findViewById<RecyclerView>(R.id.recyclerview_bottomSheet)
            assertEquals(listOf("SARA AHMADI"), rows.children.map { it.findViewById<TextView>(R.id.txtTitleUser).text.toString() }.toList())
            clickRow(rows, 0)

            val recorded = Shadow.extract<RecordingWebView>(page)
            // Scripts reach the page either through evaluateJavascript, of which the shadow keeps
            // only the last, or as javascript: URLs recorded by loadUrl.
            val scripts = listOfNotNull(recorded.lastEvaluatedJavascript) +
                recorded.loaded.filter { it.startsWith("javascript:") }
            // On the look-alike host no script may be sent at all; the site string is the failure
            // message.
            if (fields.isEmpty()) assertEquals(site, emptyList<String>(), scripts)
            // Each expected assignment only has to appear inside some script, so the fill may
            // group the fields in any way.
            fields.forEach { field -> assertTrue("$site: $field", scripts.any { field in it }) }
            back()
        }
        openTab("http://umrah.haj.ir/Pilgrim") // not over https: no FAB
        assertEquals(View.GONE, screen().findViewById<View>(R.id.fab_open_bottom_sheet).visibility)
    }

    /**
     * Every traveller shares the given names, gender, father, and issue and expiry dates; only the
     * passport number, family name and birth date vary.
     */
    private fun traveller(passport: String, family: String, born: String) = UserEntity(
        personalID = "0012345678", fullName = "SARA $family", name = family, givenNames = "SARA", gender = "F",
        dateOfBirth = born, nationality = "IRN", documentCode = "P", documentNumber = passport,
        issuingAuthority = "IRN", issuingCountry = "IRN", dateOfIssue = "14/11/2021", dateOfExpiry = "13/11/2026",
        validity = "", dir_image = null, fatherName = "REZA", placeOfBirth = "TEHRAN",
    )
}
