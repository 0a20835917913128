/*
 * Name and usage time of the client who used a promo code. Gson reads it from JSON, and
 * PromoByRegistration nests it inside its own Parcel.
 */
package kz.dalbera.data.network.model.promo_code

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UsedClient (
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("usedAt")
    var usedAt: String? = null
):Parcelable{

    /**
     * Reads name then usedAt, the same order writeToParcel uses. Either value may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(usedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsedClient> {
        override fun createFromParcel(parcel: Parcel): UsedClient {
            return UsedClient(parcel)
        }

        override fun newArray(size: Int): Array<UsedClient?> {
            return arrayOfNulls(size)
        }
    }
}
