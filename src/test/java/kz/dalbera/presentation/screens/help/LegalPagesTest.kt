/*
 * Robolectric tests of LinkViewerActivity, the web view that shows legal and info pages. The shown
 * helper waits for the loaded address and returns it together with the toolbar title. One test
 * taps the two links in the login screen's terms and resolves each through the package manager.
 * Another launches the screen with each page key in turn. A third checks that the screen closes
 * when the entry-rules key has no address.
 */
package kz.dalbera.presentation.screens.help

import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import kz.dalbera.R
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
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
 * The legal and info pages open in the app's web view under their titles: the login screen's
 * terms (links by scheme), and each page the screens name by its key; one without its address
 * closes. (The FAQ from Help is in HelpTest, a tour package's PDF documents in MyTourTest.)
 */
@RunWith(RobolectricTestRunner::class)
class LegalPagesTest {

    private val app = AccountTestApp()
    /**
     * A getter, so each use reads the application that is current for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** The page the web view loads, once it has, and the title it shows. */
    private fun shown(page: LinkViewerActivity): Pair<String, String> {
        val web = shadowOf(page.requireViewById<WebView>(R.id.wvLink))
        // Robolectric's WebView shadow records the last loaded address instead of loading it.
        app.waitUntil("page loaded") { web.lastLoadedUrl != null }
        return web.lastLoadedUrl to page.requireViewById<Toolbar>(R.id.tbWebActivity).title.toString()
    }

    @Test
    fun theLoginTermsOpenInTheWebView() {
        val main = app.openTab(R.id.profile_nav)
        app.waitUntil("guest profile") { main.findViewById<View>(R.id.logInButton) != null }
        app.click(main, R.id.logInButton)
        val auth = app.launch(AuthorizationActivity::class.java, app.nextStarted(main)!!)
        val terms = auth.requireViewById<TextView>(R.id.tvPrivacyPolicyAuthorization)
        // The terms text is checked until it holds two URLSpans, one per link.
        app.waitUntil("terms linked") { (terms.text as? Spanned)?.getSpans(0, terms.text.length, URLSpan::class.java)?.size == 2 }
        // Spans are sorted by start position, so the links come in their order in the text.
        val links = (terms.text as Spanned).let { t -> t.getSpans(0, t.length, URLSpan::class.java).sortedBy { t.getSpanStart(it) } }

        val pages = links.map { link ->
            link.onClick(terms)
            val view = app.nextStarted(auth)!!
            // The system hands the link to the screen that declares its scheme
            val target = context.packageManager.resolveActivity(view, 0)!!.activityInfo.name
            assertEquals(LinkViewerActivity::class.java.name, target)
            // The intent is copied with an explicit class, since launch needs a concrete
            // component.
            shown(app.launch(LinkViewerActivity::class.java, Intent(view).setClassName(context, target)))
        }

        assertEquals(
            listOf(
                context.getString(R.string.policy_link) to context.getString(R.string.policy_header),
                context.getString(R.string.privacy_link) to context.getString(R.string.privacy_header)
            ),
            pages
        )
    }

    @Test
    fun eachPageKeyOpensItsAddressUnderItsTitle() {
        // The entry-rules address comes from the stub server's URL and is passed as an extra, not
        // as a string resource.
        val covid = "${app.server.url}/img/entry-rules"
        val pages = listOf(
            context.getString(R.string.policy_scheme) to (R.string.policy_link to R.string.policy_header),
            context.getString(R.string.privacy_scheme) to (R.string.privacy_link to R.string.privacy_header),
            context.getString(R.string.offerta_scheme) to (R.string.offerta_link to R.string.offerta_title),
            LinkViewerActivity.FAQ_LINK to (R.string.faq_link to R.string.faq),
            LinkViewerActivity.BONUS_FAQ_LINK to (R.string.bonus_faq_link to R.string.bonus_faq),
        ).map { (key, page) -> Triple(key, context.getString(page.first), context.getString(page.second)) } +
            Triple(LinkViewerActivity.COVID_LINK, covid, context.getString(R.string.rules_of_entry))

        pages.forEach { (key, url, title) ->
            val intent = Intent(context, LinkViewerActivity::class.java).putExtra(LinkViewerActivity.KEY_LINK, key).putExtra(LinkViewerActivity.COVID_LINK, covid)
            // The page key is the assertion message, so a failure names the page that went wrong.
            assertEquals(key, url to title, shown(app.launch(LinkViewerActivity::class.java, intent)))
        }
    }

    @Test
    fun aPageWithoutAnAddressCloses() {
        // Only the entry-rules key is given, with no address extra, and the screen finishes.
        val page = app.launch(LinkViewerActivity::class.java, Intent(context, LinkViewerActivity::class.java).putExtra(LinkViewerActivity.KEY_LINK, LinkViewerActivity.COVID_LINK))
        app.idle()
        assertTrue(page.isFinishing)
    }
}
