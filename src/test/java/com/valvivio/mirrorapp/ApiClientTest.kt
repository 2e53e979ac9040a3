/*
 * Starts a MockWebServer on the loopback address before each test and passes absolute URLs to the
 * ApiService methods, so the services' base URL plays no part. The first test checks the
 * Authorization and Content-Type headers and JSON parsing through both a blocking Call and an Rx
 * Single. The second checks that the routes service type also builds and parses a response.
 */
package com.valvivio.mirrorapp

import com.valvivio.mirrorapp.network.APIExecutor
import com.valvivio.mirrorapp.network.ApiService
import java.net.InetAddress
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 15: the Retrofit client, against a local server addressed by full URLs. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val server = MockWebServer()

    @Before
    fun start() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @After
    fun stop() = server.shutdown()

    @Test
    fun callsCarryBothHeadersAndParseJsonThroughCallAndSingle() {
        val api = APIExecutor.getApiService(RuntimeEnvironment.getApplication().cacheDir, ApiService.TYPE_API_REQ_PRODUCTS)
        // The token is read when each request is sent, so one set after building applies.
        APIExecutor.accessToken = "token-1"
        server.enqueue(MockResponse().setBody("""{"quote":"Look closer","id":7}"""))
        val quote = api.getDataFromUrl(server.url("/quote").toString()).execute().body()!!
        assertEquals(7, quote.get("id").asInt)
        server.takeRequest().let {
            assertEquals("token-1", it.getHeader("Authorization"))
            assertEquals("application/json", it.getHeader("Content-Type"))
        }

        APIExecutor.accessToken = "token-2"
        server.enqueue(MockResponse().setBody("""[{"id":1},{"id":2}]"""))
        // blockingGet waits for the Single to emit, so the request has reached the server before
        // takeRequest reads it.
        val list = api.getMainHomeDataArray(server.url("/list").toString()).blockingGet().body()!!
        // size() counts the elements of the parsed JSON array, two here.
        assertEquals(2, list.size())
        assertEquals("token-2", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun theRoutesServiceIsBuiltToo() {
        val api = APIExecutor.getApiService(RuntimeEnvironment.getApplication().cacheDir, ApiService.TYPE_API_REQ_ROUTES)
        server.enqueue(MockResponse().setBody("""{"id":3}"""))
        assertEquals(3, api.getDataFromUrl(server.url("/route").toString()).execute().body()!!.get("id").asInt)
    }
}
