/*
 * Holds one package tour's booking details (dates, length, destination, hotel, room, meal,
 * includes and optional services) as a Parcelable, and turns the stay length into localized text.
 * getNightText chooses between two plural resources, depending on whether any nights are spent on
 * the way.
 */
package kz.dalbera.presentation.model.tour_package

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.R
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.tour.TourIncludeModel

@Parcelize
data class PackageTourModel(
    val tourId: Int,
    var isReviewExist: Boolean,
    val checkInDate: String,
    val checkOutDate: String,
    val nights: Int,
    val days: Int,
    val country: CountryModel,
    val region: RegionModel,
    val meal: PackageMealModel,
    val room: PackageRoomModel,
    val hotel: HotelDetailsInfoModel,
    val includes: List<TourIncludeModel>,
    var isFlightsInfoNotExist: Boolean = true,
    var services: List<TourServicesModel>? = null,
    val nightsOnWay: Int
) : Parcelable {

    /***
     * Добавляем количество ночей проведенных в пути
     */

    fun getNightText(context: Context): String {
        // A zero or negative nightsOnWay falls back to the shorter plural. In both branches the
        // plural form follows nights, so nights=7 with nightsOnWay=2 formats both numbers using
        // the form chosen for 7.
        return if (nightsOnWay > 0) {
            context.resources.getQuantityString(
                R.plurals.night_count_string_with_way,
                nights,
                nights,
                nightsOnWay
            )
        } else context.resources.getQuantityString(
            R.plurals.night_count_string, nights, nights
        )
    }
}
