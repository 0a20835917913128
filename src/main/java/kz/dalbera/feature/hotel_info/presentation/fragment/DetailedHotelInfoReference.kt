/*
 * Function value that passes nullable detailed hotel info to the fragment's
 * displayDetailedHotelInformation, bound at construction.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel

private class DetailedHotelInfoReference(fragment: HotelInfoFragment) : Function1<HotelDetailsInfoModel?, Unit> by fragment::displayDetailedHotelInformation
