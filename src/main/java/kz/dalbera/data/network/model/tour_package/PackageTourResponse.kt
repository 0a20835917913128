/*
 * Holds one tour package as received, with nested country, meal, room, hotel and include entries,
 * and turns it into a PackageTourModel. convert hands each nested part to its own conversion, so
 * the whole model is built bottom-up in a single call.
 */
package kz.dalbera.data.network.model.tour_package

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.disrections.CountryRemoteModel
import kz.dalbera.data.network.model.order.tour.TourIncludeResponse
import kz.dalbera.data.network.model.search.hotel.HotelDetailsInfoResponse
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.tour_package.PackageTourModel

data class PackageTourResponse(
    val id: Int,
    val isReviewExist: Boolean,
    val checkInDate: String,
    val checkOutDate: String,
    val nights: Int,
    val days: Int,
    val country: CountryRemoteModel,
    val region: RegionModel,
    val meal: PackageMealResponse,
    val room: PackageRoomResponse,
    val hotel: HotelDetailsInfoResponse,
    val includes: List<TourIncludeResponse>,
    val nightsOnWay: Int?,
) : Convertable<PackageTourModel> {

    /**
     * Region passes through as is because it is already a RegionModel, while country goes through
     * CountryModel.convertFromRemote. A null nightsOnWay becomes 0, so the model gets a non-null
     * count.
     */
    override fun convert(): PackageTourModel {
        return PackageTourModel(
            tourId = id,
            isReviewExist = isReviewExist,
            checkInDate = checkInDate,
            checkOutDate = checkOutDate,
            nights = nights,
            days = days,
            country = CountryModel.convertFromRemote(country),
            region = region,
            meal = meal.convert(),
            room = room.convert(),
            hotel = hotel.convert(),
            nightsOnWay = nightsOnWay ?: 0,
            includes = includes.map { it.convert() },
        )
    }
}
