/*
 * Holds a travel duration and converts it into an hour-to-minute pair.
 */
package kz.dalbera.data.network.model.flight

import kz.dalbera.core.brander.repository.Convertable

data class TravelTimeResponse(
    val hour: Int,
    val minute: Int
) : Convertable<Pair<Int,Int>> {
    override fun convert(): Pair<Int, Int> = hour to minute
}
