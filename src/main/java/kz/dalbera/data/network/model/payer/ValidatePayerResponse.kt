/*
 * Validation result: an isCorrect flag plus per-field errors as DataValidationErrorModel entries.
 */
package kz.dalbera.data.network.model.payer

import kz.dalbera.data.network.model.validation.DataValidationErrorModel

data class ValidatePayerResponse(
    val isCorrect: Boolean,
    val fields: List<DataValidationErrorModel>
)
