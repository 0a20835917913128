package kz.dalbera.presentation.screens.chat

import androidx.appcompat.widget.Toolbar
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.support.builders.ContactInfo
import java.time.ZoneId
import java.time.ZonedDateTime
import kz.dalbera.R
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile's chat button opens the chat; while the office works the operator gets the
 * client's name and phone, and the subtitle tells whether the office is online.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() {
        app.start()
        Jivo.setContactInfo(ContactInfo.build { })
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun theChatGetsTheClientAndTheOfficeHoursSubtitle() {
        app.signIn { profile.firstName = "AIDAR"; profile.secondName = "NURLANOV" }
        val main = app.openProfile()

        app.click(main, R.id.chatBtn)
        val chat = app.launchNext(main, ChatActivity::class.java)

        // The office hours are counted on Almaty's clock, one hour back.
        val hour = ZonedDateTime.now(ZoneId.of("Asia/Almaty")).hour - 1
        val subtitle = chat.requireViewById<Toolbar>(R.id.toolbar).subtitle.toString()
        assertEquals(chat.getString(if (hour in 9..19) R.string.we_online else R.string.we_offline), subtitle)
        if (hour in 8..20) {
            app.waitUntil("client handed to the chat") { Jivo.contactInfo?.name != null }
            assertEquals("AIDAR NURLANOV", Jivo.contactInfo?.name)
            assertEquals(PHONE, Jivo.contactInfo?.phone)
        } else {
            app.idle()
            assertEquals(null, Jivo.contactInfo?.name)
        }
    }
}
