package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kz.dalbera.feature.hotels_listing.presentation.enums.HotelsListingFeaturesToggleStates

/**
 * Метод возвращает, требуется ли показывать вьюшку сортировки на онборидинге
 * @param isShowSortSelectorAB значение, которое получили enabled/disabled, показывать/не показывать вьюшку сортировки на онборидинге
 *
 * @return true - требуется показывать вьюшку сортировки на онборидинге, false - не требуется
 */
internal fun HotelsListingViewModel.isNeedToShowForcedSortSelectorInOnboarding(
    isShowSortSelectorAB: Boolean?
): Boolean {
    // The toggle overrides the A/B value: ALWAYS_ENABLED shows the selector even if onboarding was
    // already shown. In other states a null A/B value counts as disabled.
    return when (HotelsListingViewModel.SORT_SELECTOR_TUTORIAL_FEATURE_TOGGLE_FLAG) {
        HotelsListingFeaturesToggleStates.ALWAYS_ENABLED -> true
        HotelsListingFeaturesToggleStates.ALWAYS_DISABLED -> false
        else -> isShowSortSelectorAB == true && !htKzAppPreferences.getIsSortOnboardingAlreadyShown()
    }
}
