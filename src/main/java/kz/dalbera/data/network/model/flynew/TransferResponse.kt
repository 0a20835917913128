/*
 * Maps a transfer stop from the network into a TransferInfoModel, splitting its duration into
 * separate hour and minute values.
 */
package kz.dalbera.data.network.model.flynew

import kz.dalbera.data.network.model.flight.TravelTimeResponse
import kz.dalbera.presentation.model.flight.TransferInfoModel

data class TransferResponse(
    val city: String,
    val durationTime: TravelTimeResponse
){
    fun convert() = TransferInfoModel(
        city = city,
        hour = durationTime.hour,
        minute = durationTime.minute
    )
}
