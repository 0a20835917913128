/*
 * Exposes the fragment's handleFailure as a (Failure) -> Unit, passing each failure straight to
 * it.
 */
package kz.dalbera.presentation.screens.tour_search

import kz.dalbera.core.brander.exception.Failure

class HandleFailureCallback(receiver: HotelSearchFragment) : (Failure) -> Unit by receiver::handleFailure
