/*
 * Defines the tours listing screen's UI event type, with one event requesting the price calendar.
 */
package kz.dalbera.feature.tours_listing.presentation.event

interface ToursListingUIEvent {
    data object OnOpenPriceCalendarRequest : ToursListingUIEvent
}
