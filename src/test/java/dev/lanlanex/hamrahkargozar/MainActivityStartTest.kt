/*
 * Checks the launch path on its own: MainActivity starts on the intro destination and, after a
 * little over two seconds of looper time, replaces it with home.
 */
package dev.lanlanex.hamrahkargozar

import dev.lanlanex.hamrahkargozar.TestHost.currentDestination
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @After
    fun close() = TestHost.close()

    @Test
    fun startsOnTheIntroAndMovesToHomeAfterTwoSeconds() {
        val activity = TestHost.start().get()
        assertEquals(R.id.introFragment, activity.currentDestination())

        TestHost.idle(2100)

        assertEquals(R.id.homeFragment, activity.currentDestination())
        // A null previous entry shows the intro was popped, so back from home cannot return to it.
        assertNull(activity.findNavController(R.id.nav_host_fragment).previousBackStackEntry)
    }
}
