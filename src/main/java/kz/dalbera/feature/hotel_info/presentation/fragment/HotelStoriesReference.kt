/*
 * Function value that passes a nullable list of hotel stories to the fragment's
 * handleHotelStories.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel

private class HotelStoriesReference(fragment: HotelInfoFragment) : Function1<List<HotelStoryModel>?, Unit> by fragment::handleHotelStories
