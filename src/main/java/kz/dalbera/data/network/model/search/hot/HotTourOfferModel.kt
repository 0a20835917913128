/*
 * Carries a hot-tour offer between Android components as a Parcelable. The secondary constructor
 * reads fields in exactly the order writeToParcel writes them, with DepartCity and HotCountryModel
 * written inline and a 0/1 marker ahead of the optional price. CREATOR hands that constructor to
 * the framework, so any field added, removed or reordered must be changed identically in both
 * places.
 */
package kz.dalbera.data.network.model.search.hot

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.presentation.model.price.OfferPriceModel

data class HotTourOfferModel(
    val id: Int,
    val name: String,
    val slug: String,
    val shortDescription: String,
    val previewImage: String,
    val departCity: DepartCity,
    val country: HotCountryModel,
    val minPrice: Int,
    val minPriceWithoutDiscount: Int,
    val discountPercent: Int,
    val expirationDate: String,
    val remainingDays: Int,
    val isSold: Boolean,
    val hideDaysToEnd: Boolean,
    val price: OfferPriceModel?
) : Parcelable {
    /**
     * Each read must match writeToParcel field for field, because one read out of step shifts
     * every later value. The !! assertions throw if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        DepartCity.CREATOR.createFromParcel(parcel),
        HotCountryModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else OfferPriceModel.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(shortDescription)
        parcel.writeString(previewImage)
        departCity.writeToParcel(parcel, flags)
        country.writeToParcel(parcel, flags)
        parcel.writeInt(minPrice)
        parcel.writeInt(minPriceWithoutDiscount)
        parcel.writeInt(discountPercent)
        parcel.writeString(expirationDate)
        parcel.writeInt(remainingDays)
        parcel.writeInt(if (isSold) 1 else 0)
        parcel.writeInt(if (hideDaysToEnd) 1 else 0)
        // Writes a lone 0 for a missing price, or a 1 followed by the price's own fields; the
        // constructor's last argument checks this marker before reading.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotTourOfferModel> {
            override fun createFromParcel(parcel: Parcel): HotTourOfferModel {
                return HotTourOfferModel(parcel)
            }

            override fun newArray(size: Int): Array<HotTourOfferModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
