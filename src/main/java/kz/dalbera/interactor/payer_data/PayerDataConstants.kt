package kz.dalbera.interactor.payer_data

/**
 * Holds keys naming passport fields and the error codes used when checking payer data.
 */
object PayerDataConstants {

    //Constants for validation passport fields
    const val FIRST_NAME = "FIRST_NAME"
    const val SECOND_NAME = "SECOND_NAME"
    const val EMPTY_FIELD_ERROR = "EMPTY_FIELD_ERROR"
    const val FORBIDDEN_SYMBOLS_ERROR = "FORBIDDEN_SYMBOLS_ERROR"

    const val IIN = "IIN"
    /**
     * Matches the twelve-symbol length named by the IIN error code below.
     */
    const val IIN_CORRECT_LENGTH = 12
    const val IIN_DOES_NOT_CONSIST_TWELVE_SYMBOLS_ERROR = "IIN_DOES_NOT_CONSIST_TWELVE_SYMBOLS_ERROR"
    const val PASSPORT = "PASSPORT"
    const val NATIONALITY = "NATIONALITY"

}
