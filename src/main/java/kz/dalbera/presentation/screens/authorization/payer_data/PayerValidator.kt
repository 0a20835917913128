/*
 * Checks a map of payer form values, keyed by field name, and returns a PayerValidatorResult. Only
 * the IIN, PASSPORT and NATIONALITY keys are checked. Each problem is stored as an error code
 * under its field key. An empty error map gives Success, and any entry gives Error carrying that
 * map.
 */
package kz.dalbera.presentation.screens.authorization.payer_data

class PayerValidator {

    operator fun invoke(payerFields: Map<String, String>): PayerValidatorResult {
        val error = mutableMapOf<String, String>()

        // Keys other than the three below match no branch, so other fields, such as names, pass
        // without checks.
        payerFields.forEach { payerField ->
            when (payerField.key) {
                "IIN" -> {
                    val isIinFieldEmpty = payerFields["IIN"]?.isBlank()
                    if (isIinFieldEmpty == true) {
                        error += "IIN" to
                            "EMPTY_FIELD_ERROR"
                    } else {
                        // The length is compared as entered, with no trimming: "12345" (5 chars)
                        // fails, and so does a 12-digit value with a trailing space (13 chars).
                        val isIinOfIncorrectSize =
                            payerFields["IIN"]?.length !=
                                SIZE_OF_IIN_FIELD
                        if (isIinOfIncorrectSize) {
                            error += "IIN" to
                                "IIN_DOES_NOT_CONSIST_TWELVE_SYMBOLS_ERROR"
                        }
                    }
                }

                "PASSPORT" -> {
                    val isPassportFieldEmpty = payerFields["PASSPORT"]?.isBlank()
                    if (isPassportFieldEmpty != null) {
                        if (isPassportFieldEmpty) {
                            error += "PASSPORT" to
                                "EMPTY_FIELD_ERROR"
                        }
                    }
                }

                "NATIONALITY" -> {
                    val isNationalityEmpty = payerFields["NATIONALITY"]?.isBlank()
                    if (isNationalityEmpty != null) {
                        if (isNationalityEmpty) {
                            error += "NATIONALITY" to
                                "EMPTY_FIELD_ERROR"
                        }
                    }
                }
            }
        }

        // Every stored code is non-blank, so this is true exactly when the map is empty, since all
        // returns true on an empty collection.
        return if (error.values.all { it.isBlank() }) {
            PayerValidatorResult.Success
        } else {
            PayerValidatorResult.Error(error = error)
        }
    }

    companion object {
        private const val SIZE_OF_IIN_FIELD = 12
    }
}
