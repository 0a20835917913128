/*
 * Input for StoriesContract: the story list, the position tapped to open first, and optional hotel
 * id, stories id and origin case.
 */
package kz.dalbera.feature.stories.presentation.contract

import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel

data class StoriesContractData(
    val stories: List<HotelStoryModel>,
    val clickedStoryPosition: Int,
    val showingSet: Set<Int>? = null,
    val hotelId: Int? = null,
    val storiesId: Int? = null,
    val fromWhichCase: String?
)
