/*
 * Decides whether the recommended-hotel rail is shown, using the view model's toggle flag first
 * and the A/B value only as a fallback.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kz.dalbera.feature.hotels_listing.presentation.enums.HotelsListingFeaturesToggleStates

/**
 * Метод возвращает, требуется ли показывать рейл с рекомендуемой гостиницей
 */
internal fun HotelsListingViewModel.isNeedToShowRecommendedItem(
    isOrderHotelFlow: Boolean,
    isShowRecommendedHotelsItemAB: Boolean?
): Boolean {
    // Order matters: the order-hotel flow hides the rail even under ALWAYS_ENABLED, and a null or
    // false A/B value also hides it.
    return when {
        isOrderHotelFlow -> false
        HotelsListingViewModel.RECOMMENDED_HOTELS_FEATURE_TOGGLE_FLAG == HotelsListingFeaturesToggleStates.ALWAYS_ENABLED -> true
        HotelsListingViewModel.RECOMMENDED_HOTELS_FEATURE_TOGGLE_FLAG == HotelsListingFeaturesToggleStates.ALWAYS_DISABLED -> false
        else -> isShowRecommendedHotelsItemAB == true
    }
}
