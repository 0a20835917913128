/*
 * Turns the fragment's onAskMeLater into a plain no-argument function, calling it on every invoke.
 */
package kz.dalbera.presentation.screens.tour_search

class FeedbackAskLaterCallback(receiver: HotelSearchFragment) :
	(() -> Unit) by receiver::onAskMeLater
