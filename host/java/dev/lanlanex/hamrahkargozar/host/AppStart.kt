package dev.lanlanex.hamrahkargozar.host

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import dev.lanlanex.hamrahkargozar.MainActivity
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.stubs.ApiServerStandIn
import dev.lanlanex.hamrahkargozar.stubs.MediaProviderStandIn
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * The program's start here: MainActivity under Robolectric, its host, with the API stand-in on
 * 127.0.0.1 and the media provider stand-in. It walks from the intro to the home screen, saves a
 * screenshot of each screen in target/screens and prints the texts on it. Run with
 * `mvn -q test -Dtest=AppStart`; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Made once per instance so each PNG write finds the folder; screens.dir overrides the
     * default.
     */
    private val screens = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }

    @Test
    fun start() {
        val api = ApiServerStandIn()
        System.setProperty("api.base.url", api.start(0, "V1.4.0"))
        // On a device the public folders (Pictures, Documents) lie in external storage, where the media stand-in writes.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        Robolectric.setupContentProvider(MediaProviderStandIn::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show(activity.window.decorView, "01-intro")

        // Each turn sleeps 20 ms so other threads can post their results, then runs 100 ms of
        // main-looper time: 2.5 s of app time in all.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val destination = activity.findNavController(R.id.nav_host_fragment).currentDestination
        println("Current screen: ${destination?.label ?: destination?.id}")
        show(activity.window.decorView, "02-home")
        // Null when no dialog was made.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) show(dialog.window!!.decorView, "03-home-disclaimer")
        println("Installer ids the API stand-in was sent: ${api.deviceCount}")
        api.stop()
    }

    private fun show(root: View, name: String) {
        // A window not yet laid out has zero size, which createBitmap rejects, so it gets 1080 px
        // of width and at most 1920 px of height.
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name (${file.path})")
        texts(root).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden group is skipped with all its children.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
