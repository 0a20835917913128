package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.start.StartTestApp
import kz.dalbera.start.StartTestApp.Companion.ADVERTISING_ID
import kz.dalbera.stubserver.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device is registered with the server under its advertising id and the key the server
 * gives is stored with the push token and the app configuration; a stored key is kept and only
 * the token is sent again; without Play services no key is had, but the configuration still is.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationSetupUseCaseTest {

    private val app = StartTestApp()
    private val preferences get() = app.get<HtKzAppPreferences>()

    @After
    fun tearDown() = app.stop()

    private fun setUp(): Either<Failure, Unit> {
        var result: Either<Failure, Unit>? = null
        app.get<ApplicationSetupUseCase>()(UseCase.None()) { result = it }
        app.waitUntil("the setup's result") { result != null }
        return result!!
    }

    @Test
    fun aNewDeviceIsRegisteredAndItsKeyStored() {
        app.start()
        assertTrue(setUp().isRight)

        val device = app.server.state.devices.values.single()
        assertEquals(ADVERTISING_ID, device.deviceId)
        assertEquals(device.key, preferences.getDeviceKeyValue())
        assertTrue(preferences.getFcmToken().isNotBlank())
        assertEquals(preferences.getFcmToken(), device.fcmKey)
        assertTrue(preferences.getShowWelcomeBonus())
        assertEquals(app.server.url + "/", preferences.getAppMainDomain())
    }

    @Test
    fun aStoredKeyIsKeptAndOnlyTheTokenSentAgain() {
        app.start()
        app.server.state.devices["dk-known"] = Device("dk-known", "an-earlier-id")
        preferences.setDeviceKeyValue("dk-known")

        assertTrue(setUp().isRight)

        assertEquals(setOf("dk-known"), app.server.state.devices.keys)
        assertEquals(preferences.getFcmToken(), app.server.state.devices.getValue("dk-known").fcmKey)
        assertEquals("dk-known", preferences.getDeviceKeyValue())
    }

    @Test
    fun withoutPlayServicesNoKeyIsHadButTheConfigurationIs() {
        app.start(playServices = false)

        assertEquals(Either.Left(Failure.NetworkConnection), setUp())

        assertTrue(app.server.state.devices.isEmpty())
        assertEquals("", preferences.getDeviceKeyValue())
        assertEquals(app.server.url + "/", preferences.getAppMainDomain())
    }
}
