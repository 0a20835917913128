/*
 * Holds eight integer price fields for an offer. convertFromRemote copies them from a network
 * OfferPriceItem, and the Parcelable code writes and reads the same eight ints in constructor
 * order. forTour, withoutDiscountForTour, forTourWithBonuses and bonuses are var, so they can
 * change after construction.
 */
package kz.dalbera.presentation.model.price

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.network.model.order.tour.OfferPriceItem

data class OfferPriceModel(
        val forOne: Int = 0,
        var forTour: Int = 0,
        val withoutDiscountForOne: Int = 0,
        var withoutDiscountForTour: Int = 0,
        val bonusesForPayment: Int = 0,
        var forTourWithBonuses: Int = 0,
        val forOneWithBonuses: Int = 0,
        var bonuses: Int = 0
) : Parcelable {

    /**
     * The write order must match the constructor's parameter order, because createFromParcel
     * passes its reads by position. Swapping two writes would silently swap those two prices.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(forOne)
            writeInt(forTour)
            writeInt(withoutDiscountForOne)
            writeInt(withoutDiscountForTour)
            writeInt(bonusesForPayment)
            writeInt(forTourWithBonuses)
            writeInt(forOneWithBonuses)
            writeInt(bonuses)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Arguments are passed by position, so any reordering of the constructor parameters must
         * be mirrored here.
         */
        fun convertFromRemote(remote: OfferPriceItem): OfferPriceModel {
            return OfferPriceModel(
                    remote.forOne,
                    remote.forTour,
                    remote.withoutDiscountForOne,
                    remote.withoutDiscountForTour,
                    remote.bonusesForPayment,
                    remote.forTourWithBonuses,
                    remote.forOneWithBonuses,
                    remote.bonuses
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OfferPriceModel> = object : Parcelable.Creator<OfferPriceModel> {
            override fun createFromParcel(parcel: Parcel): OfferPriceModel {
                return OfferPriceModel(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<OfferPriceModel?> = arrayOfNulls(size)
        }

    }
}
