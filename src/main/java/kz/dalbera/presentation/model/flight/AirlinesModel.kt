/*
 * Holds an airline's code, name and icon flag, copied from a network response, and parcels itself
 * so it can pass between Android components.
 */
package kz.dalbera.presentation.model.flight

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.network.model.flight.AirlinesResponse

data class AirlinesModel(
    val code: String,
    val name: String,
    val hasIcon: Boolean
) : Parcelable {
    constructor(response: AirlinesResponse) : this(
        code = response.code,
        name = response.name,
        hasIcon = response.hasIcon
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(name)
            // The Boolean is stored as 1 or 0 because createFromParcel reads it back with
            // readInt() != 0.
            writeInt(if (hasIcon) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AirlinesModel> {
        override fun createFromParcel(parcel: Parcel): AirlinesModel {
            // Reads in the order writeToParcel wrote; the !! throws if a null string comes back.
            return AirlinesModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AirlinesModel?> {
            return arrayOfNulls(size)
        }
    }

}
