/*
 * Pairs an optional departure city and an optional country with a checked flag, so that a
 * selectable list item can travel through a Parcel. writeToParcel writes a 1/0 presence flag
 * before each nested model and then writes that model inline. CREATOR reads the values back in the
 * same order.
 */
package kz.dalbera.presentation.model.destination.departs

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.presentation.model.destination.country.CountryModel
import kotlinx.parcelize.parcelableCreator

data class DepartSelectionModel(

    val departCityModel: kz.dalbera.presentation.model.destination.departs.DepartCityModel? = null,
    val countryModel: CountryModel? = null,
    var isChecked: Boolean = false

) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (departCityModel == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested model is written without its class name, so the reader has to call
            // DepartCityModel.CREATOR directly.
            departCityModel.writeToParcel(parcel, flags)
        }
        if (countryModel == null) {
            writeInt(0)
        } else {
            writeInt(1)
            countryModel.writeToParcel(parcel, flags)
        }
        writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DepartSelectionModel> {
            override fun createFromParcel(parcel: Parcel) : DepartSelectionModel {
                // Reads in write order: the city flag and fields, then the country flag and
                // fields, then the checked int, where any nonzero value means true.
                // parcelableCreator supplies CountryModel's creator.
                return DepartSelectionModel(
                    if (parcel.readInt() == 0) null else kz.dalbera.presentation.model.destination.departs.DepartCityModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcelableCreator<CountryModel>().createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DepartSelectionModel>(size)

        }
    }

}
