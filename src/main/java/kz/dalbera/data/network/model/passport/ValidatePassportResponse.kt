/*
 * Validation reply giving an overall correctness flag plus a list of field error models.
 */
package kz.dalbera.data.network.model.passport

import kz.dalbera.data.network.model.validation.DataValidationErrorModel

data class ValidatePassportResponse(
    val isCorrect: Boolean,
    val fields: List<DataValidationErrorModel>
)
