/*
 * Robolectric test that drives ApiViewModel's update check and installer post under three
 * conditions: no active network (in the default and the fa locale), a server that refuses
 * connections, and a server that answers 503 on every path. Each condition is read through
 * failures, which polls both state holders until both have a Result. The TestHost API server is
 * stopped for the last two conditions and is restarted on the same port in finally, so it runs
 * again after this test.
 */
package dev.lanlanex.hamrahkargozar

import android.content.Context
import android.net.ConnectivityManager
import com.sun.net.httpserver.HttpServer
import dev.lanlanex.hamrahkargozar.data.model.BodyUserInstaller
import dev.lanlanex.hamrahkargozar.data.repository.ApiRepository
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiViewModelTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Runs both calls and idles until both have a result; returns their failure messages. */
    private fun failures(): Pair<String?, String?> {
        val viewModel = ApiViewModel(ApiRepository())
        viewModel.callGetCheckUpdate(context)
        viewModel.callPostNumberInstaller(context, BodyUserInstaller("T3"))
        // Polls up to 400 times, idling between checks, and returns as soon as both results are
        // set; otherwise the test fails with no result.
        repeat(400) {
            if (viewModel.checkUpdateState.value != null && viewModel.postNumberInstaller.value != null) {
                return viewModel.checkUpdateState.value!!.exceptionOrNull()?.message to
                        viewModel.postNumberInstaller.value!!.exceptionOrNull()?.message
            }
            TestHost.idle(50)
        }
        throw AssertionError("no result")
    }

    @Test
    fun offlineRefusedAndFailingServerCallsEndAsFailures() {
        val port = TestHost.api.port
        val network = shadowOf(context.getSystemService(ConnectivityManager::class.java))

        network.setDefaultNetworkActive(false)
        assertEquals("No Internet Connection !" to "اتصال اینترنت قطع است !", failures())
        RuntimeEnvironment.setQualifiers("fa")
        // Under the fa qualifier the update message switches to the Persian text, while the
        // installer message is the same in both locales.
        assertEquals("اتصال اینترنت قطع است !" to "اتصال اینترنت قطع است !", failures())
        network.setDefaultNetworkActive(true)

        // With the server stopped its port refuses connections, so both calls end with a message
        // that starts with the network error prefix.
        TestHost.api.stop()
        var error: HttpServer? = null
        try {
            val (refusedUpdate, refusedInstaller) = failures()
            assertTrue(refusedUpdate!!.startsWith("Network error: ") && refusedInstaller!!.startsWith("Network error: "))

            // A server that answers 503 to everything.
            error = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            error.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            error.start()
            assertEquals("Check Update failed: Service Unavailable" to "Number Installer failed: Service Unavailable", failures())
        } finally {
            error?.stop(0)
            TestHost.api.start(port, "V1.4.0")
        }
    }
}
