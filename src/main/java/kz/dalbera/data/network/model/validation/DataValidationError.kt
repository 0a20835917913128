/*
 * Pairs one field name with every error message reported for it.
 */
package kz.dalbera.data.network.model.validation

data class DataValidationError (
    val field: String,
    val errors: List<String>
)
