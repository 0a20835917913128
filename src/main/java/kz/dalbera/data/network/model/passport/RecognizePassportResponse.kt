/*
 * Recognition reply pairing a success flag with a presentation-layer passport model.
 */
package kz.dalbera.data.network.model.passport

import kz.dalbera.presentation.model.passport.PassportModel

data class RecognizePassportResponse(
    val success: Boolean,
    val passport: PassportModel
)
