package dev.lanlanex.hamrahkargozar

import android.os.Environment
import android.os.Looper
import androidx.navigation.findNavController
import dev.lanlanex.hamrahkargozar.data.database.UserDatabase
import dev.lanlanex.hamrahkargozar.stubs.ApiServerStandIn
import dev.lanlanex.hamrahkargozar.stubs.MediaProviderStandIn
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers

/** Starts MainActivity as the launcher does, with the API and media stand-ins in place. */
object TestHost {
    /**
     * Started once on first use and kept for later tests. Port 0 lets the system choose the port,
     * so the address is known only after start, and it goes into the system property here.
     */
    val api: ApiServerStandIn by lazy {
        ApiServerStandIn().also { System.setProperty("api.base.url", it.start(0, "V1.4.0")) }
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    fun start(): ActivityController<MainActivity> {
        // Touched first, so the server runs and the property is set before the activity is built.
        api
        freshDatabase()
        // On a device the public folders (Pictures, Documents) lie in external storage, where the media stand-in writes.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        Robolectric.setupContentProvider(MediaProviderStandIn::class.java, "media")
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
    }

    /** Ends the test's activities, so none of them lives on into the next test of the sandbox. */
    fun close() {
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
    }

    /** The database is a singleton whose file outlives a test in the sandbox: each start gets an empty one. */
    fun freshDatabase() {
        val app = RuntimeEnvironment.getApplication()
        // Closed before INSTANCE is cleared and the file deleted, so no open connection is left on
        // the deleted file.
        UserDatabase.getDatabase(app).close()
        ReflectionHelpers.setStaticField(UserDatabase::class.java, "INSTANCE", null)
        app.deleteDatabase("userDatabase")
    }

    /** Lets the main looper run [millis] of time, a step at a time, so posted work and API answers land. */
    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        // Example: idle(250) advances 100, 100, then 50 ms. Each step first sleeps 20 ms of real
        // time so work on other threads, such as HTTP answers, can post back. idle(0) still takes
        // one zero-length step.
        do {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(minOf(left, 100)))
            left -= 100
        } while (left > 0)
        looper.idle()
    }

    fun MainActivity.currentDestination(): Int? =
        findNavController(R.id.nav_host_fragment).currentDestination?.id
}
