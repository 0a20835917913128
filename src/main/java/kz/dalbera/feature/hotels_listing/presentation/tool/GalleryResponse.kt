/*
 * Pairs a hotel id and optional tour id with gallery image URLs.
 */
package kz.dalbera.feature.hotels_listing.presentation.tool

data class GalleryResponse(
    val idTour: String = "",
    val idHotel: Int,
    val gallery: List<String>
)
