/*
 * Calls PayerValidator directly as a function on a map from field name to value, and compares the
 * whole result. The result is Success, or an Error that maps each failing field to its error code.
 */
package kz.dalbera.presentation.screens.authorization.payer_data

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The payer checks the booking relies on: an IIN of twelve characters, and no blank IIN,
 * passport or nationality.
 */
class PayerValidatorTest {

    private val validate = PayerValidator()

    @Test
    fun aCompletePayerPasses() {
        assertEquals(
            PayerValidatorResult.Success,
            validate(mapOf("IIN" to "900101400123", "PASSPORT" to "N1234567", "NATIONALITY" to "Kazakhstan"))
        )
    }

    @Test
    fun blankAndShortFieldsAreNamed() {
        // An eleven-character IIN gets the length error, while a space-only passport and an empty
        // nationality get the empty-field error.
        val result = validate(mapOf("IIN" to "90010140012", "PASSPORT" to " ", "NATIONALITY" to ""))
        assertEquals(
            PayerValidatorResult.Error(
                mapOf(
                    "IIN" to "IIN_DOES_NOT_CONSIST_TWELVE_SYMBOLS_ERROR",
                    "PASSPORT" to "EMPTY_FIELD_ERROR",
                    "NATIONALITY" to "EMPTY_FIELD_ERROR"
                )
            ),
            result
        )
        assertEquals(
            PayerValidatorResult.Error(mapOf("IIN" to "EMPTY_FIELD_ERROR")),
            validate(mapOf("IIN" to "   "))
        )
    }
}
