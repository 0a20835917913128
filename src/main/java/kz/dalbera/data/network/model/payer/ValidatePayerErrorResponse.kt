/*
 * Error body for payer validation, listing each failed field as a DataValidationError.
 */
package kz.dalbera.data.network.model.payer

import androidx.annotation.Keep
import kz.dalbera.data.network.model.validation.DataValidationError

@Keep
data class ValidatePayerErrorResponse(
    val fields: List<DataValidationError>
)
