/*
 * Carries an ordered tour with its two prices, payment-option flags and optional service list
 * through an Android Parcel. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: the nested tour, both prices, five booleans as 0/1 ints, then a
 * presence marker and, when present, a count and each service. CREATOR rebuilds instances through
 * that constructor.
 */
package kz.dalbera.presentation.model.tour

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.network.model.tour_services.TourServicesModel

data class TourOrderModel(
    val tour: TourDetailsModel,
    var fullPaymentPrice: Int,
    val partialPaymentPrice: Int,
    val isCreditAvailable: Boolean,
    val isWithoutPayment: Boolean,
    val isPaymentFull: Boolean,
    val isFullPaymentAvailable: Boolean,
    val isPartialPrepaymentAvailable: Boolean,
    val services: List<TourServicesModel>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TourDetailsModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.run {
            val size = readInt()
            val list = ArrayList<TourServicesModel>(size)
            repeat(size) {
                list.add(TourServicesModel.CREATOR.createFromParcel(this))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tour.writeToParcel(parcel, flags)
        parcel.writeInt(fullPaymentPrice)
        parcel.writeInt(partialPaymentPrice)
        parcel.writeInt(if (isCreditAvailable) 1 else 0)
        parcel.writeInt(if (isWithoutPayment) 1 else 0)
        parcel.writeInt(if (isPaymentFull) 1 else 0)
        parcel.writeInt(if (isFullPaymentAvailable) 1 else 0)
        parcel.writeInt(if (isPartialPrepaymentAvailable) 1 else 0)

        if (services == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(services.size)
            services.forEach { service ->
                service.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TourOrderModel> {
        override fun createFromParcel(parcel: Parcel) = TourOrderModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TourOrderModel>(size)
    }
}
