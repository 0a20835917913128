package kz.dalbera.data.network.model.order.check

import java.io.File
import kz.dalbera.data.network.model.payer.PayerRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The booking request with passport scans, as it goes to the server in parts. Pictures are decoded as a phone does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckOrderRemoteModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** A JPEG scan that cannot be decoded is sent as it is, and the file is left whole. */
    @Test
    fun aScanThatCannotBeDecodedIsSentUnchanged() {
        val scan = folder.newFile("passport.jpg").apply { writeText("not a picture") }
        val order = CheckOrderRemoteModel(
            tourId = "t-1",
            passportScans = listOf(scan),
            payer = PayerRequest(1, "NURLANOV", "AIDAR", "aidar@mail.kz", "77011234567", "", "N1", 1)
        )

        val body = order.convertToMultipartBody()

        val part = body.parts.single { it.headers?.get("Content-Disposition")?.contains("passportScans[0]") == true }
        assertEquals("not a picture", Buffer().also { part.body.writeTo(it) }.readUtf8())
        assertEquals("not a picture", scan.readText())
    }
}
