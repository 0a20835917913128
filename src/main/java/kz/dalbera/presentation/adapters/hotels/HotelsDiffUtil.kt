/*
 * Tells DiffUtil how two lists of TourModel differ. Rows match by id. A matched row counts as
 * unchanged only when a fixed set of its tour fields and of its hotel's fields are all equal.
 */
package kz.dalbera.presentation.adapters.hotels

import androidx.recyclerview.widget.DiffUtil
import kz.dalbera.presentation.model.tour.TourModel

class HotelsDiffUtil(
    private val oldList: List<TourModel>,
    private val newList: List<TourModel>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is id alone, so a tour whose fields change keeps its row and is rebound rather
        // than removed and reinserted.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldTourModel = oldList[oldItemPosition]
        val newTourModel = newList[newItemPosition]

        // Both checks must pass; any difference makes DiffUtil report a change and rebind that
        // row.
        return equalsTourModels(oldTourModel, newTourModel) &&
                equalsHotelModels(oldTourModel, newTourModel)
    }

    private fun equalsTourModels(oldItem: TourModel, newItem: TourModel): Boolean {
        return oldItem.run {
            id == newItem.id &&
                    price?.amount == newItem.price?.amount &&
                    discount == newItem.discount &&
                    mealId == newItem.mealId &&
                    hasSurcharges == newItem.hasSurcharges &&
                    combinedName == newItem.combinedName &&
                    hotelId == newItem.hotelId &&
                    nightsOnWay == newItem.nightsOnWay &&
                    touristAdult == newItem.touristAdult &&
                    touristChild == newItem.touristChild
        }
    }

    private fun equalsHotelModels(oldItem: TourModel, newItem: TourModel): Boolean {
        val oldHotel = oldItem.hotelModel
        val newHotel = newItem.hotelModel

        // If either side has no hotel, contents always count as changed, so such a row is rebound
        // on every diff even when nothing differs.
        if (oldHotel == null || newHotel == null) return false
        return oldHotel.run {
            rating == newHotel.rating &&
                    hotelClass == newHotel.hotelClass &&
                    longitude == newHotel.longitude &&
                    latitude == newHotel.latitude &&
                    reviewsCount == newHotel.reviewsCount &&
                    bookingReviewsCount == newHotel.bookingReviewsCount &&
                    sumReviewCount == newHotel.sumReviewCount &&
                    regionId == newHotel.regionId &&
                    name == newHotel.name &&
                    hotelId == newHotel.hotelId &&
                    starsNumber == newHotel.starsNumber &&
                    daysRange?.first == newHotel.daysRange?.first &&
                    daysRange?.second == newHotel.daysRange?.second &&
                    dateRange?.first == newHotel.dateRange?.first &&
                    dateRange?.second == newHotel.dateRange?.second &&
                    photosCount == newHotel.photosCount &&
                    photo == newHotel.photo &&
                    salesCount == newHotel.salesCount &&
                    bookingReviewsCount == newHotel.bookingReviewsCount
        }
    }
}
