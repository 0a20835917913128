/*
 * Function value that passes a nullable tag list to the fragment's handleGoodHotelTags.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.data.network.model.tags.HotelTag

private class GoodHotelTagsReference(fragment: HotelInfoFragment) : Function1<List<HotelTag>?, Unit> by fragment::handleGoodHotelTags
