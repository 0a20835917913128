/*
 * A price value with its currency that can be passed through a Parcel, written and read as value
 * then currency.
 */
package kz.dalbera.data.network.model.tags

import android.os.Parcel
import android.os.Parcelable

data class HttpFilterPriceResponse(
	val value: Int,
	val currency: String
): Parcelable {
	/**
	 * The !! throws if the parcel holds a null string at the currency position; writeToParcel
	 * writes the non-null currency there.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(value)
		parcel.writeString(currency)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HttpFilterPriceResponse> {
		override fun createFromParcel(parcel: Parcel): HttpFilterPriceResponse {
			return HttpFilterPriceResponse(parcel)
		}

		override fun newArray(size: Int): Array<HttpFilterPriceResponse?> {
			return arrayOfNulls(size)
		}
	}
}
