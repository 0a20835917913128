package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kz.dalbera.feature.hotels_listing.presentation.enums.HotelsListingFeaturesToggleStates

/**
 * Метод возвращает, требуется ли показывать шортс
 * @param isOrderHotelFlow true - шортс не показывается
 * @param isShowShortsItemsAB значение, которое получили enabled/disabled, показывать/не показывать шортс
 *
 * @return true - требуется показывать шортс, false - не требуется
 */
internal fun HotelsListingViewModel.isNeedToShowShortsItems(
    isOrderHotelFlow: Boolean,
    isShowShortsItemsAB: Boolean?
): Boolean {
    return when {
        // Must stay first, so shorts are hidden in the order-hotel flow whatever the toggle or A/B
        // value says.
        isOrderHotelFlow -> false
        // Fixed toggle states override A/B. Only other states read it, with null read as false.
        HotelsListingViewModel.SHORTS_FEATURE_TOGGLE_FLAG == HotelsListingFeaturesToggleStates.ALWAYS_ENABLED -> true
        /** Флаг отключает шортс полностью */
        HotelsListingViewModel.SHORTS_FEATURE_TOGGLE_FLAG == HotelsListingFeaturesToggleStates.ALWAYS_DISABLED -> false
        else -> isShowShortsItemsAB == true
    }
}
