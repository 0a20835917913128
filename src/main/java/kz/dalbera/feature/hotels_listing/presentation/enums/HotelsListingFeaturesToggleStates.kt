package kz.dalbera.feature.hotels_listing.presentation.enums

/**
 * Toggle states.
 *
 */
internal enum class HotelsListingFeaturesToggleStates {
    /**
     * Toggle is switched off.
     */
    ALWAYS_DISABLED,
    /**
     * Toggle is switched on.
     */
    ALWAYS_ENABLED,
    /**
     * Default toggle state.
     */
    NORMAL,
}
