/*
 * Carries a payment method's code, name and icon link and makes it Parcelable by hand:
 * writeToParcel stores the three strings and Creator reads them back in the same order.
 */
package kz.dalbera.data.network.model.order.tour

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodsModelV2(
    val code: String,
    val name: String,
    val iconLink: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(iconLink)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PaymentMethodsModelV2> {
        /**
         * Reads follow the write order code, name, iconLink; each !! throws if the parcel yields
         * null there.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethodsModelV2 =
            PaymentMethodsModelV2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PaymentMethodsModelV2?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsModelV2> = Creator()
    }
}
