/*
 * Holds a tour manager's id and optional contact details; every field except id defaults to null
 * when absent.
 */
package kz.dalbera.data.network.model.tour_package

data class TourManagerResponse(
    val id: Int,
    val firstName: String? = null,
    val secondName: String? = null,
    val whatsAppPhone: String? = null,
    val phone: String? = null,
    val telegram: String? = null,
    val photoLink: String? = null,
    val welcomeMessage: String? = null,
)
