/*
 * Payer form actions: text input for names, IIN and passport, a switch between the Kazakhstan
 * field set and the field set for another nationality id, and requests to validate the IIN or the
 * whole field map.
 */
package kz.dalbera.presentation.screens.authorization.payer_data.event

sealed interface PayerDataEvent {

    data class OnFirstNameEnter(val firstName: String) : PayerDataEvent

    data class OnSecondNameEnter(val secondName: String) : PayerDataEvent

    data class OnIinEnter(val iin: String) : PayerDataEvent

    data class OnPassportEnter(val passport: String) : PayerDataEvent

    data object ShowFieldsForKazakhstan : PayerDataEvent

    data class ShowFieldsForOtherCountries(val nationalityId: Int) : PayerDataEvent

    data class OnValidateIinIfItExists(val iinError: String) : PayerDataEvent

    data class OnValidatePayer(val fields: Map<String, String>) : PayerDataEvent
}
