/*
 * Queues a 302 with no Location header, then a plain 200, on a MockWebServer. One request goes
 * through an OkHttpClient carrying RedirectInterceptor, and the caller must see only the second
 * response.
 */
package kz.dalbera.network.interceptor

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** A 302 the client does not follow itself is asked again by the app's redirect interceptor. */
class RedirectInterceptorTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun a302WithoutLocationIsAskedAgain() {
        // With no Location header, OkHttp has no redirect to follow, so it hands the 302 back as
        // is, and only the interceptor can turn it into the next queued answer.
        server.enqueue(MockResponse().setResponseCode(302).setBody("moved"))
        server.enqueue(MockResponse().setBody("tours"))
        val client = OkHttpClient.Builder().addInterceptor(RedirectInterceptor()).build()

        client.newCall(Request.Builder().url(server.url("/tours")).build()).execute().use {
            assertEquals(200, it.code)
            assertEquals("tours", it.body!!.string())
        }
    }
}
