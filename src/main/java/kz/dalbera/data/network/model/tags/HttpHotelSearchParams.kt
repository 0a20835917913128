/*
 * Optional price bounds and smart filters for a hotel search that can be passed through a Parcel.
 * Each field is written as an Int marker, 0 for null or 1 for present, followed by its value only
 * when present. The constructor reads the fields back in the order they were written: priceMax,
 * priceMin, smartfilters.
 */
package kz.dalbera.data.network.model.tags

import android.os.Parcel
import android.os.Parcelable

data class HttpHotelSearchParams(
	val priceMax: Int? = null,
	val priceMin: Int? = null,
	val smartfilters: HttpHotelSmartFiltersSearchParams? = null
): Parcelable {
	/**
	 * For example, priceMax null, priceMin 500 and no smartfilters are written as 0, 1, 500, 0,
	 * and read back the same way.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else HttpHotelSmartFiltersSearchParams.CREATOR.createFromParcel(parcel) // smartfilters
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (priceMax == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(priceMax)
		}

		if (priceMin == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(priceMin)
		}

		if (smartfilters == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			// The nested filters are written inline with no class name, so the constructor must
			// read them directly through HttpHotelSmartFiltersSearchParams.CREATOR.
			smartfilters.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HttpHotelSearchParams> {
		override fun createFromParcel(parcel: Parcel): HttpHotelSearchParams {
			return HttpHotelSearchParams(parcel)
		}

		override fun newArray(size: Int): Array<HttpHotelSearchParams?> {
			return arrayOfNulls(size)
		}
	}
}
