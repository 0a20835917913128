/*
 * An amount in a named currency with an optional pre-discount amount. It is parcelled as the
 * currency string, the amount, then a 0/1 flag and, only when the flag is 1, the second double.
 */
package kz.dalbera.presentation.model.price

import android.os.Parcel
import android.os.Parcelable

data class SimplePriceModel(val currency: String,
                            val amount: Double,
                            val amountWithoutDiscount: Double? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(currency)
            writeDouble(amount)
            // The flag lets a null be restored. With amount 100.0 and no pre-discount value, the
            // parcel holds currency, 100.0, 0, and createFromParcel reads no further double after
            // the 0.
            writeInt(if (amountWithoutDiscount == null) 0 else 1)
            amountWithoutDiscount?.let {
                writeDouble(amountWithoutDiscount)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimplePriceModel> {
        override fun createFromParcel(parcel: Parcel): SimplePriceModel {
            return SimplePriceModel(
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SimplePriceModel?> {
            return arrayOfNulls(size)
        }
    }

}
