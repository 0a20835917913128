/*
 * Function value that passes a nullable TourModel to the fragment's handleTourModelWithMinPrice.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.presentation.model.tour.TourModel

private class TourWithMinPriceReference(fragment: HotelInfoFragment) : Function1<TourModel?, Unit> by fragment::handleTourModelWithMinPrice
