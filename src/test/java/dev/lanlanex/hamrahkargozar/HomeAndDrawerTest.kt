/*
 * Drives MainActivity's home page and side drawer under Robolectric, relaunching the activity
 * through TestHost whenever a fresh start is needed. Each test clicks views and steps the main
 * looper with TestHost.idle, then checks dialogs, toasts, started intents, stored preferences and
 * the navigation destination. The helpers share the one controller field: launchHome tears down
 * the previous activity before starting a new one, and close runs again after each test. Work that
 * finishes on other threads is awaited through idleUntil, which polls a condition between short
 * idles.
 */
package dev.lanlanex.hamrahkargozar

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import dev.lanlanex.hamrahkargozar.TestHost.currentDestination
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeAndDrawerTest {
    /**
     * Holds the activity launched last by launchHome; it is null until the first launch, and each
     * relaunch replaces it after the old one is torn down.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // Pause, stop and destroy run in lifecycle order; with no launch yet, the safe calls make
        // this do nothing.
        controller?.pause()?.stop()?.destroy()
    }

    /** Closes the running app, if any, and starts it again up to the home page. */
    private fun launchHome(): MainActivity {
        // Tearing down first means only one activity of this test class runs at a time.
        close()
        controller = TestHost.start()
        // 2100 ms covers the intro's two-second hop to home, so the assertion below sees
        // homeFragment.
        TestHost.idle(2100)
        return controller!!.get().also { assertEquals(R.id.homeFragment, it.currentDestination()) }
    }

    /** Idles until [done] holds; answers of the stand-in come back on another thread. */
    private fun idleUntil(done: () -> Boolean) {
        // At most 400 rounds of 50 ms, which is 20 s of looper time; the assert after the loop
        // fails the test if the condition never held.
        repeat(400) { if (done()) return; TestHost.idle(50) }
        assertTrue(done())
    }

    /** The shown dialogs of this activity (not of earlier tests' ones) holding a view [id]. */
    private fun MainActivity.dialogsWith(id: Int): List<Dialog> = ShadowDialog.getShownDialogs().filter { d ->
        d.findViewById<View>(id) != null &&
                generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === this }
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private fun MainActivity.settleDrawer() = repeat(30) { binding.main.computeScroll(); TestHost.idle(16) }

    /**
     * Opens the drawer through the given menu button and steps the slide until it settles; fails
     * unless the start-side drawer ends up open.
     */
    private fun MainActivity.openMenu(button: View) {
        button.performClick()
        settleDrawer()
        assertTrue(binding.main.isDrawerOpen(GravityCompat.START))
    }

    /**
     * The 100 ms idle lets work posted by the click run before the caller checks anything.
     */
    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        TestHost.idle(100)
    }

    /**
     * single() fails if this activity shows no disclaimer or more than one, so callers use it only
     * on a launch that shows one.
     */
    private fun MainActivity.acceptDisclaimer() {
        dialogsWith(R.id.btnOk).single().findViewById<View>(R.id.btnOk).performClick()
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call consumes one
     * opened link.
     */
    private fun browsedUrl(activity: MainActivity) = shadowOf(activity).nextStartedActivity.dataString

    @Test
    fun homeShowsDisclaimerUntilAcceptedWalksThroughHowToUseAndExitsOnSecondBack() {
        var home = launchHome()
        // The disclaimer is found by its cancel button, and single() proves a fresh start shows it
        // exactly once.
        val first = home.dialogsWith(R.id.btnCancel).single()
        assertTrue(first.isShowing)
        first.findViewById<View>(R.id.btnCancel).performClick()
        // Cancelling the disclaimer finishes the activity rather than just closing the dialog.
        assertTrue(home.isFinishing)

        home = launchHome()
        home.acceptDisclaimer()
        // The same dialog is found again, now hidden, because the shown-dialog list keeps dialogs
        // after they are dismissed.
        assertFalse(home.dialogsWith(R.id.btnOk).single().isShowing)
        // The acceptance is stored under isAcceptDisclaimer, which later launches read to skip the
        // dialog.
        assertTrue(SharedPreferences(home).getDetailBoolean("isAcceptDisclaimer", false))

        // On a 240 dpi screen the step bar's numbers are 14dp, 21 px.
        RuntimeEnvironment.setQualifiers("hdpi")
        // The relaunch inflates the home views under the new hdpi qualifiers, whose scale of 1.5
        // turns 14dp into 21 px.
        home = launchHome()
        // The stored acceptance keeps the disclaimer from showing on this launch.
        assertTrue(home.dialogsWith(R.id.btnOk).isEmpty())
        // The first step's number is the first child of the first child group inside
        // progressBarSteps.
        val firstStep = (home.findViewById<ViewGroup>(R.id.progressBarSteps).getChildAt(0) as ViewGroup).getChildAt(0)
        assertEquals(21f, (firstStep as TextView).textSize)

        // LearnDialog is shown through the nav host's child fragment manager, not the activity's,
        // so it is looked up there.
        val learnManager = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager
        home.click(R.id.btnHowToUse)
        var learn = learnManager.findFragmentByTag("LearnDialog") as DialogFragment
        val next = learn.requireView().findViewById<Button>(R.id.continueButton)
        val previous = learn.requireView().findViewById<Button>(R.id.previousButton)
        // On the first page the button reads Continue and there is no Previous button.
        assertEquals("Continue" to View.GONE, next.text to previous.visibility)
        // After four Continue clicks the label is Finish, so the last page is the fifth.
        repeat(4) { next.performClick(); TestHost.idle(100) }
        assertEquals("Finish" to View.VISIBLE, next.text to previous.visibility)
        // Going back one page brings back the Continue label.
        previous.performClick(); TestHost.idle(100)
        assertEquals("Continue", next.text)
        // The first click returns to the last page; the second, on Finish, removes the dialog.
        next.performClick(); TestHost.idle(100)
        next.performClick(); TestHost.idle(100)
        assertFalse(learn.isAdded)
        // Reopening gives a new fragment under the same tag, and its close button removes it as
        // well.
        home.click(R.id.btnHowToUse)
        learn = learnManager.findFragmentByTag("LearnDialog") as DialogFragment
        learn.requireView().findViewById<View>(R.id.btn_close).performClick(); TestHost.idle(100)
        assertFalse(learn.isAdded)

        // Back first closes an open drawer, then asks, then exits.
        home.openMenu(home.binding.btnOpenMenuMain)
        // The first back only closes the open drawer and leaves the activity running.
        home.onBackPressedDispatcher.onBackPressed()
        home.settleDrawer()
        assertFalse(home.binding.main.isDrawerOpen(GravityCompat.START))
        assertFalse(home.isFinishing)
        // The second back only shows the exit prompt as a toast; the third back finishes the
        // activity.
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals("Do you want to exit the program ?", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun homePostsItsInstallerIdAndTheUpdateCheckDrivesDialogBadgeAndDrawerRow() {
        // A build id made unique by nanoTime makes the server count a new device, so deviceCount
        // grows by exactly one.
        ShadowBuild.setId("T3-" + System.nanoTime())
        // The count is read before launch, so devices posted by earlier tests don't affect the
        // check.
        val before = TestHost.api.deviceCount
        var home = launchHome()
        val settings = home.getSharedPreferences("detailApp", Context.MODE_PRIVATE)
        // The device post and the update answer arrive off the main thread; isUpdate is written
        // once the version check is done.
        idleUntil { TestHost.api.deviceCount == before + 1 && settings.contains("isUpdate") }
        TestHost.idle(100)
        // While the server reports V1.4.0 the stored flag is false, and neither the update dialog
        // nor the badge shows.
        assertFalse(settings.getBoolean("isUpdate", true))
        assertTrue(home.dialogsWith(R.id.btnBazar).isEmpty())
        assertEquals(View.GONE, home.findViewById<View>(R.id.imgIsUpdate).visibility)
        home.openMenu(home.binding.btnOpenMenuMain)
        // With no update pending, the drawer's update row answers with a toast.
        home.click(R.id.container_update)
        idleUntil { ShadowToast.getTextOfLatestToast() == "There is no update available!" }

        // Restarting on the same port keeps the base URL the app was given, while the reported
        // version becomes V1.5.0.
        val port = TestHost.api.port
        TestHost.api.stop()
        TestHost.api.start(port, "V1.5.0")
        try {
            // This launch's version check sees V1.5.0, stores isUpdate as true and shows the
            // update dialog.
            home = launchHome()
            idleUntil { home.dialogsWith(R.id.btnBazar).isNotEmpty() }
            assertTrue(settings.getBoolean("isUpdate", false))
            // The dialog's store button opens the app's page in the store.
            home.dialogsWith(R.id.btnBazar).single().findViewById<View>(R.id.btnBazar).performClick()
            assertEquals("https://cafebazaar.ir/app/dev.lanlanex.hamrahkargozar", browsedUrl(home))

            // On the next launch the stored flag lights the badge, and the drawer row now leads to
            // the store page instead of a toast.
            home = launchHome()
            assertEquals(View.VISIBLE, home.findViewById<View>(R.id.imgIsUpdate).visibility)
            home.openMenu(home.binding.btnOpenMenuMain)
            home.click(R.id.container_update)
            idleUntil { shadowOf(home).peekNextStartedActivity() != null }
            assertEquals("https://cafebazaar.ir/app/dev.lanlanex.hamrahkargozar", browsedUrl(home))
        } finally {
            // The finally block brings back the V1.4.0 server so that later tests see no update,
            // however this one ends.
            TestHost.api.stop()
            TestHost.api.start(port, "V1.4.0")
        }
    }

    @Test
    fun drawerSwitchesLanguageOpensLinksAndDisclaimerAndStoresTheValidationDate() {
        val home = launchHome()
        home.acceptDisclaimer()
        home.openMenu(home.binding.btnOpenMenuMain)

        // The language row reveals the language choices; picking one sets the application locales
        // and moves the check mark.
        home.click(R.id.container_language)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.container_persian_language).visibility)
        home.click(R.id.container_persian_language)
        // toLanguageTags gives fa here and en after English is picked, so each choice replaces the
        // locale list rather than adding to it.
        assertEquals("fa", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.img_confirmed_persian_language).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.img_confirmed_english_language).visibility)
        home.click(R.id.container_english_language)
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.img_confirmed_english_language).visibility)

        // Each link row opens a browsing intent; browsedUrl consumes it, so the next check sees
        // the next link.
        home.click(R.id.container_contact_us)
        assertEquals("https://www.travelapp.example/contact-us/", browsedUrl(home))
        home.click(R.id.container_about_us)
        assertEquals("https://www.travelapp.example/about-us/", browsedUrl(home))
        home.click(R.id.container_privacy_policy)
        assertEquals("https://policy.travelapp.example/", browsedUrl(home))

        home.click(R.id.container_disclaimer)
        // last() picks the dialog just opened from the drawer, because the one shown at launch is
        // still in the shown-dialog list.
        val disclaimer = home.dialogsWith(R.id.btnOk).last()
        assertTrue(disclaimer.isShowing)
        // Opened from the drawer, the disclaimer has no cancel button, only OK.
        assertEquals(View.GONE, disclaimer.findViewById<View>(R.id.btnCancel).visibility)
        disclaimer.findViewById<View>(R.id.btnOk).performClick()
        assertFalse(disclaimer.isShowing)

        // After the picker's neutral and then positive buttons, dateNow holds today's date in six
        // digits, two each for year, month and day.
        home.click(R.id.container_default_validation)
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        picker.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.idle(100)
        assertEquals(
            LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")),
            SharedPreferences(home).getDetailString("dateNow", "")
        )

        // The list page's top bar has its own menu button.
        home.binding.main.closeDrawer(GravityCompat.START)
        home.settleDrawer()
        // Selecting the bottom navigation item moves to the list page; 500 ms lets the fragment
        // transaction finish.
        home.binding.bottomNavigationView.selectedItemId = R.id.listUsersFragment
        TestHost.idle(500)
        assertEquals(R.id.listUsersFragment, home.currentDestination())
        // openMenu checks that this second button also opens the drawer.
        home.openMenu(home.binding.btnOpenMenuUser)
    }

    @Test
    fun themeToggleSwitchesDayAndNightAndIsRemembered() {
        // Night is read from the activity's configuration, which reflects the night mode in
        // effect.
        fun MainActivity.isNight() =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        var home = launchHome()
        assertFalse(home.isNight())
        // The toggle may recreate the activity, so the controller is asked for its current
        // instance instead of reusing home.
        home.binding.btnChangeThemeMain.performClick()
        TestHost.idle(100)
        home = controller!!.get()
        assertTrue(home.isNight())

        // A new process starts without the mode in memory; the stored choice brings night back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // If the stored choice were not read on start, this launch would come up in day mode.
        home = launchHome()
        assertTrue(home.isNight())
        home.binding.btnChangeThemeMain.performClick()
        TestHost.idle(100)
        // A second toggle returns to day, checked on the controller's current instance.
        assertFalse(controller!!.get().isNight())
    }
}
