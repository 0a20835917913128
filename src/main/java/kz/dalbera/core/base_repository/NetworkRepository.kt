/*
 * Wraps Retrofit calls so that each outcome comes back as an Either: Right with the body, or Left
 * with a Failure. Every public request helper first asks NetworkHandler whether a connection
 * exists, runs the supplied call or calls, and turns the HTTP status into a result through the
 * getEither family of extensions. Non-OK responses are passed to CrashTool, and the returned error
 * text becomes the failure description. Exceptions are classed by checking the connection a second
 * time. If the connection dropped, the result is NetworkConnection; otherwise it is ServerError.
 */
package kz.dalbera.core.base_repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kz.dalbera.common.consts.Const
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.exception.Failure.NetworkConnection
import kz.dalbera.core.brander.exception.Failure.ServerError
import kz.dalbera.core.brander.exception.Failure.ServerErrorWithDescription
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.Either.Left
import kz.dalbera.core.brander.functional.Either.Right
import kz.dalbera.core.logUnlimited
import kz.dalbera.utils.additional.NetworkHandler
import kz.dalbera.utils.tools.CrashTool
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

open class NetworkRepository
constructor(private val networkHandler: NetworkHandler) {
    private val crashTool = CrashTool()
    // Holds the most recent call registered for each request URL string; it is filled only by
    // threatSafeExecute.
    private val requestMap = ConcurrentHashMap<String, Call<*>>()
    // Monitor object for both synchronized blocks in threatSafeExecute. It is per instance, so it
    // only serialises calls made through the same repository.
    private val lock = Any()

    // Converts the map to JSON with Gson and parses it back as T. For example, mapOf("id" to 1)
    // becomes {"id":1} and is then read into T's fields. The reified T lets the anonymous
    // TypeToken capture the full generic type, including type arguments.
    inline fun <reified T> Map<String, Any>.toDataClass(): T {
        val gson = Gson()
        val json = gson.toJson(this)
        return gson.fromJson(json, object : TypeToken<T>() {}.type)
    }

    // The cast to Call<T> is unchecked because of erasure. The as? cast therefore only yields null
    // when the URL has no entry.
    @Suppress("UNCHECKED_CAST")
    private fun <T> getRequest(url: String): Call<T>? {
        return requestMap[url] as? Call<T>
    }

    // Registers the call by its URL, then executes it under the same lock
    fun <T> Call<T>.threatSafeExecute(): Response<T> {
        synchronized(lock) {
            requestMap[request().url.toString()] = this
        }
        return synchronized(lock) {
            val url = request().url.toString()
            // The call that runs is whatever is stored under this URL when the second block is
            // entered. Another thread may have replaced it after the first block released the
            // lock. Because execute() runs inside the lock, executions through this method happen
            // one at a time per instance.
            if (requestMap.contains(url)) getRequest<T>(url)!!.execute() else execute()
        }
    }

    // Executes the call synchronously and maps an OK body with map. Exceptions thrown by map are
    // caught here too and reported as ServerError.
    fun <T, R> networkRequestWithMap(request: Call<T>, map: (T) -> R): Either<Failure, R> {
        return if (networkHandler.isConnected) {
            try {
                request.execute().getEitherWithMap(map)
            } catch (ex: Exception) {
                // Connectivity is checked again after a failure. An exception caused by a dropped
                // connection then yields NetworkConnection and is not sent to CrashTool as an app
                // error.
                if (networkHandler.isConnected) {
                    Timber.e(ex)
                    crashTool.passAppError(ex)
                    Left(ServerError)
                } else Left(NetworkConnection)
            }
        } else Left(NetworkConnection)
    }

    // The lambda performs the request itself, so the caller chooses how the call is executed. When
    // a caller passes a single lambda, Kotlin picks this overload over the next one, because this
    // overload needs no default argument.
    fun <T> networkRequest(request: () -> Response<T>): Either<Failure, T> {
        return if (networkHandler.isConnected) {
            try {
                request().getEither()
            } catch (ex: Exception) {
                logUnlimited("---===NetworkRepository->networkRequest->Exception=$ex")
                if (networkHandler.isConnected) {
                    ex.printStackTrace()
                    crashTool.passAppError(ex)
                    Left(ServerError)
                } else Left(NetworkConnection)
            }
        } else Left(NetworkConnection)
    }

    fun <T> networkRequest(request: () -> Response<T>, successAction: ((T) -> Unit)? = null): Either<Failure, T> {
        return if (networkHandler.isConnected) {
            try {
                val response = request()
                val either = response.getEither(successAction)
                // Any Left from getEither is replaced, including an OK response with a null body.
                // The replacement is rebuilt from the HTTP code and the error text returned by
                // passServerError, reduced to its "message" field when that text is JSON.
                if (either is Left) {
                    Left(ServerErrorWithDescription(response.code(),
                            getErrorMessageFromResponse(crashTool.passServerError(response))))
                } else either
            } catch (ex: Exception) {
                if (networkHandler.isConnected) {
                    Timber.e(ex)
                    crashTool.passAppError(ex)
                    Left(ServerError)
                } else Left(NetworkConnection)
            }
        } else {
            Left(NetworkConnection)
        }
    }

    // Both requests always run, one after the other, before either result is checked. If both
    // fail, the first request's Left is returned; responseMap runs only when both are Right.
    fun <T1, T2, R> networkCombineTwoRequest(
            request1: () -> Response<T1>,
            request2: () -> Response<T2>,
            responseMap: (a: T1, b: T2) -> R
    ): Either<Failure, R> {
        return if (networkHandler.isConnected) {
            try {
                val response1 = request1().getEither()
                val response2 = request2().getEither()

                when {
                    // These casts cannot fail, because the when branch has just checked the type.
                    response1 is Left -> (response1 as Left<Failure>)
                    response2 is Left -> (response2 as Left<Failure>)
                    else -> {
                        val data1 = (response1 as Right).b
                        val data2 = (response2 as Right).b
                        Right(responseMap(data1, data2))
                    }
                }
            } catch (ex: Exception) {
                if (networkHandler.isConnected) {
                    Timber.e(ex)
                    crashTool.passAppError(ex)
                    Left(ServerError)
                } else Left(NetworkConnection)
            }
        } else {
            Left(NetworkConnection)
        }
    }

    // localRequest runs only after the network response is Right. A failed network call therefore
    // skips local work, and exceptions from localRequest or responseMap become ServerError.
    fun <T1, T2, R> localNetworkRequest(
            networkRequest: () -> Response<T1>,
            localRequest: () -> T2,
            responseMap: (a: T1, b: T2) -> R
    ): Either<Failure, R> {
        return if (networkHandler.isConnected) {
            try {
                val response1 = networkRequest().getEither()

                when {
                    response1 is Left -> (response1 as Left<Failure>)
                    else -> {
                        val data1 = (response1 as Right).b
                        val data2 = localRequest()
                        Right(responseMap(data1, data2))
                    }
                }
            } catch (ex: Exception) {
                if (networkHandler.isConnected) {
                    Timber.e(ex)
                    crashTool.passAppError(ex)
                    Left(ServerError)
                } else Left(NetworkConnection)
            }
        } else {
            Left(NetworkConnection)
        }
    }

    // All three requests run in order, and the first Left among them wins. Unlike the other
    // helpers, this catch block only prints the stack trace and does not report to CrashTool.
    fun <T1, T2, T3, R> networkCombineThreeRequest(
            request1: () -> Response<T1>,
            request2: () -> Response<T2>,
            request3: () -> Response<T3>,
            responseMap: (a: T1, b: T2, c: T3) -> R
    ): Either<Failure, R> {
        return if (networkHandler.isConnected) {
            try {
                val response1 = request1().getEither()
                val response2 = request2().getEither()
                val response3 = request3().getEither()

                when {
                    response1 is Left -> (response1 as Left<Failure>)
                    response2 is Left -> (response2 as Left<Failure>)
                    response3 is Left -> (response3 as Left<Failure>)
                    else -> {
                        val data1 = (response1 as Right).b
                        val data2 = (response2 as Right).b
                        val data3 = (response3 as Right).b
                        Right(responseMap(data1, data2, data3))
                    }
                }
            } catch (ex: Exception) {
                if (networkHandler.isConnected) {
                    ex.printStackTrace()
                    Left(ServerError)
                } else Left(NetworkConnection)
            }
        } else {
            Left(NetworkConnection)
        }
    }

    // For VALIDATION_EXCEPTION, failureMapResponse receives the raw text from passServerError
    // without "message" extraction. It decides whether the result is Right or Left. Other non-OK
    // codes use the HTTP status message as the description.
    fun <T> networkRequestWithFailure(request: () -> Response<T>, failureMapResponse: (String) -> Either<Failure, T>): Either<Failure, T> {
        return if (networkHandler.isConnected) {
            try {
                val call = request()
                when (call.code()) {
                    Const.ResponseCode.OK -> {
                        val data = call.body()
                        if (data != null)
                            Right(data)
                        else {
                            Left(ServerErrorWithDescription(call.code(), call.message()))
                        }
                    }
                    Const.ResponseCode.VALIDATION_EXCEPTION -> {
                        val baseResponse = call.errorBody()
                        val error = crashTool.passServerError(call)
                        // Even with a null error body, passServerError has already been called
                        // above. In that case the result is plain ServerError rather than the
                        // mapper's result.
                        if (baseResponse != null)
                            failureMapResponse(error)
                        else
                            Left(ServerError)
                    }
                    else -> {
                        crashTool.passServerError(call)
                        Left(ServerErrorWithDescription(call.code(), call.message()))
                    }
                }
            } catch (ex: Exception) {
                if (networkHandler.isConnected) {
                    Timber.e(ex)
                    crashTool.passAppError(ex)
                    Left(ServerError)
                } else Left(NetworkConnection)
            }
        } else {
            Left(NetworkConnection)
        }
    }

    // Classifies the response by status code. With OK, unit sees a non-null body before the body
    // is wrapped in Right. A null body, a validation code or any other code produces a Left that
    // carries the HTTP code.
    @Throws(IOException::class)
    fun <T> Response<T>.getEither(unit: ((T) -> Unit)? = null): Either<Failure, T> =
            when (code()) {
                Const.ResponseCode.OK -> {
                    val data = body()
                    if (data != null) {
                        unit?.invoke(data)
                        Right(data)
                    } else Left(ServerErrorWithDescription(code(),
                            message()))
                }
                Const.ResponseCode.VALIDATION_EXCEPTION -> {
                    Left(handleValidationError(this))
                }
                else -> {
                    Left(ServerErrorWithDescription(code(),
                            getErrorMessageFromResponse(crashTool.passServerError(this))))
                }
            }

    // Same classification as getEither, but the Right holds whatever unit returns, so the body is
    // not kept in the result.
    @Throws(IOException::class)
    fun <T> Response<T>.getEitherUnit(unit: (T) -> Unit): Either<Failure, Unit> =
            when (code()) {
                Const.ResponseCode.OK -> {
                    val data = body()
                    if (data != null) Right(unit(data))
                    else {
                        Left(ServerErrorWithDescription(code(),
                                message()))
                    }
                }
                Const.ResponseCode.VALIDATION_EXCEPTION -> {
                    Left(handleValidationError(this))
                }
                else -> {
                    Left(ServerErrorWithDescription(code(),
                            getErrorMessageFromResponse(crashTool.passServerError(this))))
                }
            }

    // Same classification as getEither, with the body transformed by unit. Exceptions from unit
    // propagate to the caller.
    @Throws(IOException::class)
    fun <T, R> Response<T>.getEitherWithMap(unit: (T) -> R): Either<Failure, R> =
            when (code()) {
                Const.ResponseCode.OK -> {
                    val data = body()
                    data?.let { Right(unit(it)) }
                            ?: Left(ServerErrorWithDescription(code(),
                                    message()))
                }
                Const.ResponseCode.VALIDATION_EXCEPTION -> {
                    Left(handleValidationError(this))
                }
                else -> {
                    Left(ServerErrorWithDescription(code(),
                            getErrorMessageFromResponse(crashTool.passServerError(this))))
                }
            }

    // Returns the top-level "message" string when one exists. For example, {"message":"Bad token"}
    // yields "Bad token". Non-JSON text such as Internal error makes JSONObject throw, and the
    // text comes back unchanged. JSON without a "message" key throws from getString, so the whole
    // string is returned.
    private fun getErrorMessageFromResponse(errorString: String): String =
            try {
                JSONObject(errorString).getString("message")
            } catch (ex: JSONException) {
                errorString
            }

    // Unlike the generic error branch, the validation description keeps the full text from
    // passServerError and does not extract a "message" field.
    @Throws(IOException::class)
    private fun handleValidationError(response: Response<*>): Failure =
            ServerErrorWithDescription(response.code(), crashTool.passServerError(response))
}
