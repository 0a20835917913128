/*
 * Wraps a result in one of three states. Success and Loading set only data and leave message,
 * exception and code null; only Error can fill those.
 */
package kz.dalbera.core

sealed class Resource<T>(
    open val data: T?,
    open val message: String?,
    open val exception: Exception?,
    open val code: Int?,
) {
    data class Success<T>(override val data: T?) : Resource<T>(data, null, null, null)

    data class Loading<T>(override val data: T? = null) : Resource<T>(data, null, null, null)

    /**
     * Every field is optional, so an Error can also carry partial data along with a message,
     * exception or HTTP-style code.
     */
    data class Error<T>(
        override val message: String? = null,
        override val data: T? = null,
        override val exception: Exception? = null,
        override val code: Int? = null,
    ) : Resource<T>(
        data = data,
        message = message,
        exception = exception,
        code = code
    )
}
