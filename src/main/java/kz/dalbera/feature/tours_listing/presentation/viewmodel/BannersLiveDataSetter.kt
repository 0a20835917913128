/*
 * Exposes a MutableLiveData as a callback that sets banner results, null included; the value must
 * be set on the main thread.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import kz.dalbera.data.network.model.banners.BannerModel

internal class BannersLiveDataSetter(
    private val liveData: MutableLiveData<List<BannerModel>?>,
) : (List<BannerModel>?) -> Unit {

    override fun invoke(p1: List<BannerModel>?) {
        liveData.value = p1
    }
}
