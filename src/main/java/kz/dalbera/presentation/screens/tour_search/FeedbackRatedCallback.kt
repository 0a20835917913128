/*
 * Exposes the fragment's onRated as an (Int) -> Unit, passing the argument through unchanged.
 */
package kz.dalbera.presentation.screens.tour_search

class FeedbackRatedCallback(receiver: HotelSearchFragment) : (Int) -> Unit by receiver::onRated
