/*
 * Function value that passes a nullable Failure to the fragment's handleFailure.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.core.brander.exception.Failure

private class FailureReference(fragment: HotelInfoFragment) : Function1<Failure?, Unit> by fragment::handleFailure
