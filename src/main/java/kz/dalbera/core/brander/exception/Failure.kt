package kz.dalbera.core.brander.exception

/**
 * Failure of a request or use case, handed to the UI on the Left side of Either.
 */
sealed class Failure {
    /** No network, or the connection was lost during the request. */
    object NetworkConnection : Failure()

    /** The request failed without a usable status or text. */
    object ServerError : Failure()

    /** The request succeeded but returned nothing to show. */
    object NoDataError : Failure()

    /** The server answered with an error: HTTP status (or 0) and its text. */
    data class ServerErrorWithDescription(val code: Int, val message: String?) : Failure()
}
