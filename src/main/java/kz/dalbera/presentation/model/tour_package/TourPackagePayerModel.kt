/*
 * Parcelable payer record with personal, contact and passport fields plus an optional nationality.
 * The Parcel constructor reads eleven values in exactly the order writeToParcel writes them, so
 * adding or reordering a property means changing both places. Nationality is preceded by an int
 * flag and, when present, is restored through kotlinx.parcelize's parcelableCreator for
 * NationalityModel.
 */
package kz.dalbera.presentation.model.tour_package

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.network.model.passport.NationalityModel
import kotlinx.parcelize.parcelableCreator

data class TourPackagePayerModel (
    val id: Int,
    var sex: Int,
    var secondName: String,
    var firstName: String,
    val middleName: String?,
    var email: String?,
    var phone: String?,
    val mobilePhone: String,
    var iin: String?,
    var passportNumber: String?,
    var nationality: NationalityModel?,
) : Parcelable {
    /**
     * Nullable strings are read with plain readString, while the !! calls sit only on the
     * properties declared non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<NationalityModel>().createFromParcel(parcel) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(sex)
        parcel.writeString(secondName)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(mobilePhone)
        parcel.writeString(iin)
        parcel.writeString(passportNumber)
        if (nationality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?. is needed because nationality is a var, which Kotlin will not smart-cast
            // after the null check; its fields follow the flag 1 written just above.
            nationality?.writeToParcel(parcel, flags)
        }
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TourPackagePayerModel> {
        override fun createFromParcel(parcel: Parcel): TourPackagePayerModel =
            TourPackagePayerModel(parcel)
        override fun newArray(size: Int): Array<TourPackagePayerModel?> = arrayOfNulls(size)
    }
}
