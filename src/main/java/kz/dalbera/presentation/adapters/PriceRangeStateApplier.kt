/*
 * Logs a price range state and passes its bounds and seek bar flag to the holder's setRange.
 */
package kz.dalbera.presentation.adapters

import kz.dalbera.core.logUnlimited
import kz.dalbera.presentation.screens.filters.http_filters.state.PriceRangeFilterState

fun HttpFilterAdapter.PriceRangeViewHolder.applyPriceState(state: PriceRangeFilterState) {
    logUnlimited("===PriceRangeViewHolder->handlePriceState->${state.currentLeft} ${state.currentRight} ${state.isNeedToSetInSeekBar}")
    // A missing left bound falls back to 0 and a missing right bound to 1.
    setRange(
        state.currentLeft ?: 0,
        state.currentRight ?: 1,
        state.isNeedToSetInSeekBar
    )
}
