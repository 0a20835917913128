/*
 * Gives NetworkRepository.networkRequest a lambda that returns a Retrofit Response or throws, then
 * checks the Either that comes back. NetworkHandler reads the connection state from Robolectric's
 * ConnectivityManager, and that state is checked before the lambda runs. A success with a body
 * becomes Right. Error codes, a null body and a thrown exception each become their own Failure.
 */
package kz.dalbera.core.base_repository

import android.content.Context
import android.net.ConnectivityManager
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.utils.additional.NetworkHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/**
 * How NetworkRepository turns a response or its absence into Either: the Failure each screen
 * then shows.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val repository = NetworkRepository(NetworkHandler(context))

    /**
     * Wraps text as a JSON response body, shaped like the server's error answers.
     */
    private fun errorBody(text: String) = text.toResponseBody("application/json".toMediaType())

    @Test
    fun successfulBodyIsRight() {
        assertEquals(Either.Right("tours"), repository.networkRequest { Response.success("tours") })
    }

    @Test
    fun noNetworkIsNetworkConnectionWithoutRequest() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how this ConnectivityManager reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        var requested = false

        val result = repository.networkRequest { requested = true; Response.success("tours") }

        assertEquals(Either.Left(Failure.NetworkConnection), result)
        assertFalse(requested)
    }

    @Test
    fun serverErrorCarriesCodeAndServerMessage() {
        val result = repository.networkRequest {
            // For a 500 with a JSON object body, only the text of its message field is kept, next
            // to the code.
            Response.error<String>(500, errorBody("""{"message":"Tour is sold out"}"""))
        }
        assertEquals(Either.Left(Failure.ServerErrorWithDescription(500, "Tour is sold out")), result)
    }

    @Test
    fun validationErrorCarriesTheRawErrorBody() {
        val body = """[{"field":"phone","errors":["wrong phone"]}]"""
        // For a 422 with an array of field errors, the Failure carries the whole body text
        // unchanged, unlike the 500 case.
        val result = repository.networkRequest { Response.error<String>(422, errorBody(body)) }
        assertEquals(Either.Left(Failure.ServerErrorWithDescription(422, body)), result)
    }

    @Test
    fun emptySuccessBodyIsServerErrorWithItsCode() {
        val result = repository.networkRequest { Response.success<String>(null) }
        // A 200 with a null body becomes a Left carrying code 200 and "OK", the message Retrofit's
        // Response.success gives.
        assertEquals(Either.Left(Failure.ServerErrorWithDescription(200, "OK")), result)
    }

    @Test
    fun exceptionWhileConnectedIsServerError() {
        // An exception thrown while the device is online becomes the plain ServerError, which has
        // no code or description.
        val result = repository.networkRequest<String> { throw IllegalStateException("broken json") }
        assertEquals(Either.Left(Failure.ServerError), result)
    }
}
