/*
 * Wraps per-field validation errors and flattens them into one message string.
 */
package kz.dalbera.data.network.model.passport

import kz.dalbera.data.network.model.validation.DataValidationError

data class FieldValidationErrorResponse(
    val fields: List<DataValidationError>
) {
    /**
     * Joins each field's messages with newlines, appending fields in list order.
     */
    fun errorString(): String = buildString {
        fields.forEach {
            append(it.errors.joinToString("\n"))
        }
    }
}
