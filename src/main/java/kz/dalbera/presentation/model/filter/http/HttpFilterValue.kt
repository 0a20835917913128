/*
 * Holds a filter value that Gson may deliver as either a string or an int.
 */
package kz.dalbera.presentation.model.filter.http

import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.isNull

data class HttpFilterValue(
    val strVal: String?,
    val intVal: Int?
) {
    /**
     * Returns strVal first, then intVal when isNotNullOrZero holds, and otherwise an empty string.
     */
    fun getValue(): Any {
        return when {
            !strVal.isNull() -> strVal!!

            intVal.isNotNullOrZero() -> intVal!!

            else -> ""
        }
    }

    /**
     * Gives intVal when it is set and otherwise parses strVal: "42" gives 42, while a blank or
     * unparsable string such as "abc" gives -1.
     */
    fun toInt() = try {
        intVal ?: if (strVal.isNullOrBlank()) {
            -1
        } else {
            Integer.parseInt(strVal)
        }
    } catch (e: Exception) {
        -1
    }
}
