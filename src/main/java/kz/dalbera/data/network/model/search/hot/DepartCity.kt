/*
 * Carries a departure city's id and name and makes it Parcelable: writeToParcel writes the id and
 * then the name, and CREATOR reads them back in that same order, so the two must be changed
 * together.
 */
package kz.dalbera.data.network.model.search.hot

import android.os.Parcel
import android.os.Parcelable

data class DepartCity(
  val id: Int,
  val name: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(name)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DepartCity> = object : Parcelable.Creator<DepartCity> {
      override fun createFromParcel(parcel: Parcel): DepartCity = DepartCity(
        parcel.readInt(),
        parcel.readString()!!
      )

      override fun newArray(size: Int): Array<DepartCity?> = arrayOfNulls(size)
    }
  }
}
