/*
 * Models each row of the hotel listing as one case of a sealed class, so a when over the rows can
 * be exhaustive and every row exposes a string id.
 */
package kz.dalbera.feature.hotels_listing.presentation.list.item

import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.remote.common.shorts.model.response.short_data.ShortDataResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.hotel.RecommendedHotelsHotelResponseModel
import kz.dalbera.presentation.model.tour.HttpHotelModel

/**
 *  Класс для адаптера списка отелей с тумами и шортсом
 */
sealed class HotelsListingAdapterItems(open val id: String) {

    data class HotelModel(override val id: String, val model: HttpHotelModel) : HotelsListingAdapterItems(id)
    data class HotelTutorialModel(override val id: String = "228") : HotelsListingAdapterItems(id)
    data class HotelCreditModel(override val id: String = ", ", val banner: BannerModel) : HotelsListingAdapterItems(banner.url)
    data class HotelBonusModel(override val id: String = "", val price: Int) : HotelsListingAdapterItems(price.toString())
    data class HotelBannerModel(override val id: String = " ", val banner: BannerModel) : HotelsListingAdapterItems(banner.url)

    /**
     * Equality covers blockNumber and the whole data list, so a change to either makes a different
     * item.
     */
    data class ShortVideoItem(
        override val id: String,
        val blockNumber: Int,
        val data: List<ShortDataResponseModel>,
    ) : HotelsListingAdapterItems(id)

    /**
     * Each new item gets a random UUID id, which copy() keeps across loading, error or expanded
     * updates. The default trigger is a MutableSharedFlow without replay or buffer, so an emit
     * with no collector is dropped.
     */
    data class RecommendedHotelsItem(
        override val id: String = UUID.randomUUID().toString(),
        val isExpanded: Boolean = false,
        val isLoading: Boolean,
        val isError: Boolean = false,
        val isChildrenTouristsAdded: Boolean = false,
        val hotels: List<RecommendedHotelsHotelResponseModel>? = null,
        val itemInsertedTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(),
    ) : HotelsListingAdapterItems(id)
}
