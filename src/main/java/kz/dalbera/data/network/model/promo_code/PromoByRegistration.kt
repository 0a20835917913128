/*
 * Promo code record that Gson parses from the JSON keys named in @SerializedName and that is
 * passed between screens as a Parcel. The parcel holds code, description and amount, then flagged
 * isUsed and usedClient. Status and isSelected are declared in the body, so they are not parcelled
 * and reset to their defaults after unparcelling.
 */
package kz.dalbera.data.network.model.promo_code

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoByRegistration (
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("amount")
    var amount: Int = 0,
    @SerializedName("isUsed")
    var isUsed: Boolean? = null,
    @SerializedName("usedClient")
    var usedClient: UsedClient? = UsedClient()
):Parcelable{
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore this field and
     * isSelected.
     */
    var status: Int? = null
    var isSelected = false

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else UsedClient.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeInt(amount)
        // When present, isUsed takes two ints: flag 1, then 1 or 0 for the Boolean. A lone 0 means
        // null.
        isUsed?.let { value ->
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        } ?: parcel.writeInt(0)
        // After the flag, usedClient writes its own fields in place, and the constructor reads
        // them back through UsedClient.createFromParcel.
        usedClient?.let { value ->
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoByRegistration> {
        override fun createFromParcel(parcel: Parcel): PromoByRegistration {
            return PromoByRegistration(parcel)
        }

        override fun newArray(size: Int): Array<PromoByRegistration?> {
            return arrayOfNulls(size)
        }
    }
}
