/*
 * Tracks a shorts request: loading, error flag defaulting false, and its response.
 */
package kz.dalbera.feature.hotels_listing.presentation.state

import kz.dalbera.data.remote.common.shorts.model.response.ShortsResponseModel

data class HotelsListingShortsDataState(
    val isLoading: Boolean,
    val isError: Boolean = false,
    val data: ShortsResponseModel? = null,
)
