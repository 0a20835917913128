/*
 * A hotel tag read by Gson from the JSON fields id, name, useCount, forms and usePercent, plus
 * local selection flags, that can be passed through a Parcel. writeToParcel and the Parcel
 * constructor must use the same order: id, name, useCount, forms, then an Int marker (0 absent, 1
 * present) and, only when the marker is 1, the usePercent Double. For example, usePercent 12.5 is
 * written as 1 then 12.5, and null as a single 0.
 */
package kz.dalbera.data.network.model.tags

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelTag(
	@SerializedName("id")
	val id: Int,
	@SerializedName("name")
	val name: String?,
	@SerializedName("useCount")
	val useCount: Int,
	@SerializedName("forms")
	var forms: List<String>? = emptyList(),
	val formsInt: Int? = null,
	var isSelected: Boolean = false,
	var isLastSelection: Boolean = false,
	@SerializedName("usePercent")
	var usePercent: Double? = null
): Parcelable {
	// formsInt and the selection flags are not parcelled and come back with their defaults
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString(),
		parcel.readInt(),
		parcel.createStringArrayList(),
		usePercent = if (parcel.readInt() == 0) null else parcel.readDouble()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(name)
		parcel.writeInt(useCount)
		parcel.writeStringList(forms)
		// The property is copied into a local so the null check smart-casts it for writeDouble.
		val usePercent = usePercent
		if (usePercent == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeDouble(usePercent)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HotelTag> {
		override fun createFromParcel(parcel: Parcel): HotelTag {
			return HotelTag(parcel)
		}

		override fun newArray(size: Int): Array<HotelTag?> {
			return arrayOfNulls(size)
		}
	}
}
