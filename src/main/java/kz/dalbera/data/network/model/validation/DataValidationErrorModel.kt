/*
 * Wraps a single field's validation errors in one errors property.
 */
package kz.dalbera.data.network.model.validation

data class DataValidationErrorModel (
   val errors: DataValidationError
)
