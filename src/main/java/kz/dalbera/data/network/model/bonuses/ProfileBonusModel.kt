/*
 * Holds the available bonus amount and currency, and implements Parcelable by hand by writing the
 * amount and then the currency, which the creator reads back in that same order.
 */
package kz.dalbera.data.network.model.bonuses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileBonusModel(
    @SerializedName("available") val available: Int,
    @SerializedName("currency") val currency: String
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.available)
        parcel.writeString(this.currency)
    }

    class Creator : Parcelable.Creator<ProfileBonusModel> {
        override fun createFromParcel(parcel: Parcel): ProfileBonusModel {
            // Reads fields in write order; the !! throws if the currency read back is null.
            return ProfileBonusModel(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProfileBonusModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        /**
         * Android finds this static CREATOR field by name when unparceling.
         */
        @JvmField val CREATOR : Parcelable.Creator<ProfileBonusModel> = Creator()
    }
}
