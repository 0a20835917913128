/*
 * Carries payer details that pass between Android components as a Parcel and are flattened into
 * string form fields for a multipart request. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. Each nullable Int is stored as a 0/1 presence flag,
 * followed by the value only when it is present.
 */
package kz.dalbera.data.network.model.payer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class PayerRequest(
    val sex: Int?,
    val secondName: String,
    val firstName: String,
    val email: String,
    val phone: String?,
    val iin: String?,
    val number: String,
    val nationalityId: Int?
) : Parcelable {

    /**
     * Mirrors writeToParcel step by step. The non-null strings are asserted with !!, so a parcel
     * with a different layout throws instead of yielding null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    /**
     * Round-trips the object through Gson JSON into a map. By default Gson leaves out null fields
     * and parses numbers as Double, so numbers are cut back to Int (sex 1 → 1.0 → "1") and
     * booleans become 1 or 0. Each key is wrapped, e.g. "payer[firstName]".
     */
    fun convertToMapForMultipart(): Map<String, String> =
        Gson().let {
            it.fromJson<Map<String, Any>>(
                it.toJson(this),
                object : TypeToken<Map<String, Any>>() {}.type
            )
                .map { entry ->

                    val value = when (entry.value) {
                        is Boolean -> if (entry.value as Boolean) 1 else 0
                        is Double -> (entry.value as Double).toInt()
                        else -> entry.value
                    }

                    "payer[${entry.key}]" to value.toString()
                }
                .toMap()
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 1 comes before a present value, and a lone 0 marks null, matching the reads in
        // the constructor.
        sex?.let { value ->
            parcel.writeInt(1)
            parcel.writeInt(value)
        } ?: parcel.writeInt(0)
        parcel.writeString(secondName)
        parcel.writeString(firstName)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(iin)
        parcel.writeString(number)
        nationalityId?.let { value ->
            parcel.writeInt(1)
            parcel.writeInt(value)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayerRequest> {
        override fun createFromParcel(parcel: Parcel): PayerRequest {
            return PayerRequest(parcel)
        }

        override fun newArray(size: Int): Array<PayerRequest?> {
            return arrayOfNulls(size)
        }
    }
}
