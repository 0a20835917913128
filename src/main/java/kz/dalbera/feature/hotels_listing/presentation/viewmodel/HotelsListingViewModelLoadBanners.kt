/*
 * Pushes the loaded banner list into the banners LiveData with setValue, so callers must be on the
 * main thread.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kz.dalbera.data.network.model.banners.BannerModel

internal fun HotelsListingViewModel.setLoadedBanners(banners: List<BannerModel>) = _loadedBannersLiveData.setValue(banners)
