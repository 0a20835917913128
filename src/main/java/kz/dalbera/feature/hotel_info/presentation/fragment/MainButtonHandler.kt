package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.presentation.model.DefaultModel

/**
 * Collector for the default model: the main button is available only when a model is present.
 */
suspend fun HotelInfoFragment.handleMainButtonFor(model: DefaultModel?) {
    // Any non-null model counts as available, regardless of its contents.
    val isAvailable = model != null
    handleMainButton(isAvailable)
}
