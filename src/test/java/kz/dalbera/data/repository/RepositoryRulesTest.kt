/*
 * Runs real repositories from the app's Koin graph against a MockWebServer that answers in the
 * order replies were queued. The tests check the Either each repository returns, the request it
 * sent and what it saved in the app's Room databases. setUp starts the server and sets the
 * kz.dalbera.server property before startAppProcess builds the graph. tearDown stops Koin, clears
 * the property and shuts the server down.
 */
package kz.dalbera.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.network.model.all_data.TourMessageEmployeeResponse
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.ToursSearchDatabase
import kz.dalbera.startAppProcess
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The rules by which the repositories turn server answers into Either: the app's own Koin graph
 * and Retrofit APIs talk to a local server that plays the backend.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryRulesTest {

    /**
     * JUnit makes a new test instance for each test, so each test has its own server and replies
     * queued in one test never reach another.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The setting that points every base URL at this machine.
        System.setProperty("kz.dalbera.server", server.url("/").toString())
        startAppProcess()
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("kz.dalbera.server")
        server.shutdown()
    }

    /**
     * Resolves from the Koin graph that startAppProcess started for this test.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    // Repositories block on the network and the database, so they are called off the main thread.
    private fun <T> call(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Replies are served one per request, in the order they were queued.
     */
    private fun reply(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun bookingMessageIsAskedForTheTourAndReturnedOnSuccess() {
        reply(200, """{"message":"Call the operator first"}""")

        val result = call { get<OrderRepository>().getBookingMessage("tour-7") }

        assertEquals(Either.Right(TourMessageEmployeeResponse("Call the operator first")), result)
        val request = server.takeRequest()
        // Only the end of the path is checked, because the start depends on the base URL the app
        // builds.
        assertTrue(request.requestUrl!!.encodedPath.endsWith("v1/tours/get-booking-message"))
        assertEquals("""{"tourId":"tour-7"}""", request.body.readUtf8())
    }

    @Test
    fun hunterKeepsOnlyToursTheServerAcceptedWithAHash() {
        // The first addToHunter call gets this 200 reply, whose success is false and tourHash
        // null.
        reply(200, """{"id":3,"tourHash":null,"success":false,"error":"limit"}""")
        reply(200, """{"id":4,"tourHash":"h-4","success":true,"error":""}""")
        val repository = get<HunterRepository>()

        val refused = call { repository.addToHunter("tour-3", "old-3") }
        val accepted = call { repository.addToHunter("tour-4", "old-4") }

        assertEquals(Either.Left(Failure.ServerError), refused)
        assertTrue(accepted is Either.Right)
        val stored = call { get<ToursSearchDatabase>().getHunterTourDao().getHunterTours() }
        // Only tour 4 is stored, with its hash. The refused tour 3 left no row.
        assertEquals(listOf(4 to "h-4"), stored.map { it.trackId to it.tourHash })
    }

    @Test
    fun aRemovalTheServerRefusesKeepsTheTourTracked() {
        reply(200, """{"id":5,"tourHash":"h-5","success":true,"error":""}""")
        // The add above uses up the first reply, so this one answers removeFromHunter.
        reply(200, """{"success":false,"error":"The tour is not tracked."}""")
        val repository = get<HunterRepository>()
        call { repository.addToHunter("tour-5", "old-5") }

        val refused = call { repository.removeFromHunter(5) }

        assertEquals(Either.Left(Failure.ServerError), refused)
        val stored = call { get<ToursSearchDatabase>().getHunterTourDao().getHunterTours() }
        // The refused removal leaves tour 5 in the table.
        assertEquals(listOf(5), stored.map { it.trackId })
    }

    /** The server's answer to a profile update is what the caller gets back and what is cached. */
    @Test
    fun anUpdatedProfileComesBackAsTheServerMergedIt() {
        // This answer has no sex field, but it adds the crmCardId that the sent profile lacks.
        reply(200, """{"phone":"77011234567","email":"aidar@mail.kz","firstName":"AIDAR","secondName":"NURLANOV","crmCardId":"CRM234567"}""")
        val sent = ProfileModel(phone = "77011234567", email = "aidar@mail.kz", firstName = "AIDAR", secondName = "NURLANOV", sex = "man")

        val result = call { get<ProfileRepository>().updateUserProfile(sent) }

        // The cast throws if the repository returned a Left.
        val profile = (result as Either.Right).b
        assertEquals("CRM234567", profile.crmId)
        // The sex the server left out is taken from the sent profile, for the payer too.
        assertEquals("man" to 1, profile.sex to profile.payerModel?.sex)
        // The database is read on IO as well, through the instance Koin provides.
        val cached = call { get<AppDataDatabase>().getProfileDao().getProfile().profileEntity }
        // The cached entity holds crmId CRM234567 and sex 1, while the returned profile keeps sex
        // as "man".
        assertEquals("CRM234567" to 1, cached?.crmId to cached?.sex)
    }

    @Test
    fun createdPassportWithoutPassportInTheAnswerIsAServerError() {
        // The answer reports success true but has an empty passport list.
        reply(200, """{"success":true,"passport":[]}""")

        val result = call {
            get<PassportRepository>().createPassport(
                PassportRequestModel(
                    sex = 1, secondName = "Ivanov", firstName = "Ivan", birthday = null, address = null, iin = null,
                    series = null, number = "N1", expirationDate = null, issuedDate = null, issued = null, nationalityId = null
                )
            )
        }

        assertEquals(Either.Left(Failure.ServerError), result)
    }
}
