/*
 * Holds two nullable flags about waiting for flight and service requests.
 */
package kz.dalbera.data.network.model.order.tour

data class ActionButtonResponseModel(
    val needWaitFlightsRequest: Boolean?,
    val needWaitServicesRequest: Boolean?
)
