/*
 * Function value that passes a story click, an Int plus the story, to the fragment's
 * onHotelStoryClick.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel

private class HotelStoryClickReference(fragment: HotelInfoFragment) : Function2<Int, HotelStoryModel, Unit> by fragment::onHotelStoryClick
