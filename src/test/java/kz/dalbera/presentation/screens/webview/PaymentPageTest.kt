package kz.dalbera.presentation.screens.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment page of a tour package opens in the in-app web view with the app's headers, and
 * the return address tells the caller how the payment ended.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentPageTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** The payment page as My tour opens it for the client's tour package. */
    private fun openPaymentPage(): Pair<LinkViewerActivity, String> {
        val pkg = app.signIn().packages.first()
        val url = "${app.server.url}/payment/${pkg.id}?part=full"
        val intent = Intent(RuntimeEnvironment.getApplication(), LinkViewerActivity::class.java)
            .putExtra(LinkViewerActivity.ORDER_LINK, url)
            .putExtra(LinkViewerActivity.KEY_LINK, LinkViewerActivity.ORDER_LINK)
            .putExtra(LinkViewerActivity.FROM_MY_TOUR, true)
        return app.launch(LinkViewerActivity::class.java, intent) to url
    }

    /** The web view moving on to [url], as the page's own link or redirect does. */
    private fun LinkViewerActivity.goTo(url: String) {
        val web = findViewById<WebView>(R.id.wvLink)!!
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)
        app.idle()
    }

    @Test
    fun thePaymentPageLoadsWithTheAppHeadersAndASuccessIsReturned() {
        val (page, url) = openPaymentPage()
        val web = shadowOf(page.findViewById<WebView>(R.id.wvLink)!!)
        app.waitUntil("page requested") { web.lastLoadedUrl == url }
        assertEquals("dk-hotel-tests", web.lastAdditionalHttpHeaders["DEVICE-KEY"])
        assertTrue(web.lastAdditionalHttpHeaders.containsKey("Accept-Language"))

        page.goTo("${app.server.url}/payment/1/result?success=true")

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    /** A failed payment comes back as cancelled, with the server's message. */
    @Test
    fun aFailedPaymentReturnsItsMessage() {
        val (page, _) = openPaymentPage()

        page.goTo("${app.server.url}/payment/1/result?success=false&message=Payment+cancelled")

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertEquals("Payment cancelled", shadowOf(page).resultIntent.getStringExtra("message"))
    }

    /** The page asks for the camera and the microphone; with the camera allowed, it gets the camera only. */
    @Test
    fun aPageAskingForCameraAndMicrophoneGetsTheCameraOnly() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (page, url) = openPaymentPage()
        var granted: List<String>? = null
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(url)
            override fun getResources() = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<out String>) { granted = resources.toList() }
            override fun deny() { granted = emptyList() }
        }

        shadowOf(page.findViewById<WebView>(R.id.wvLink)!!).webChromeClient.onPermissionRequest(request)

        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }

    /** A tour package's document (a PDF of the server) opens in the PDF view instead of the web page. */
    @Test
    fun aDocumentOpensInThePdfView() {
        val pkg = app.signIn().packages.first()
        val intent = Intent(RuntimeEnvironment.getApplication(), LinkViewerActivity::class.java)
            .putExtra(LinkViewerActivity.KEY_LINK, LinkViewerActivity.DOCUMENT_LINK)
            .putExtra(LinkViewerActivity.DOCUMENT_LINK, "${app.server.url}/docs/${pkg.id}/voucher.pdf")
            .putExtra(LinkViewerActivity.DOCUMENT_NAME, "Voucher")

        val page = app.launch(LinkViewerActivity::class.java, intent)

        app.waitUntil("pdf view") { page.findViewById<View>(R.id.pdfViewer)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.wvLink)!!.visibility)
    }
}
