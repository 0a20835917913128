/*
 * Holds the data of an order to be checked, carries it between Android components inside a Parcel,
 * and converts it to the network request model. The secondary constructor must read fields in
 * exactly the order writeToParcel writes them. A nullable Int or list is preceded by a 0/1
 * presence flag, and a list also by its size; booleans travel as the ints 1 or 0. equals and
 * hashCode cover all eleven properties, including the mutable isPaymentFull and isWithoutPayment,
 * so the hash changes if either is set after the model is stored in a hash-based collection.
 */
package kz.dalbera.presentation.model.order

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import kz.dalbera.data.network.model.order.check.CheckOrderRemoteModel
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.presentation.model.tour.PayerModel
import kotlinx.parcelize.parcelableCreator

data class CheckOrderModel(
    val tourId: String,
    val cityId: Int?,
    val passports: List<PassportModel>? = null,
    val passportScans: List<File>? = null,
    val payer: PayerModel,
    val isCredit: Boolean = false,
    var isPaymentFull: Boolean = false,
    var isWithoutPayment: Boolean = false,
    val payerComment: String? = null,
    val serviceIds: List<String>? = null,
    val fromWhichCase: String? = null
): Parcelable {

    /**
     * Builds the request model. Passports are mapped through convertToRequest and the payer
     * through convert. When ignoreScans is true, the scan files are sent as null. The ninth
     * argument is always null.
     */
    fun convertToRemote(
        ignoreScans: Boolean = false
    ): CheckOrderRemoteModel {
        return CheckOrderRemoteModel(
            tourId,
            cityId,
            this.passports?.map { it.convertToRequest() },
            if (ignoreScans) null else this.passportScans,
            this.payer.convert(),
            this.isCredit,
            this.isPaymentFull,
            this.isWithoutPayment,
            null,
            this.payerComment,
            this.serviceIds,
            this.fromWhichCase
        )
    }

    /**
     * The first readInt of each nullable pair is the flag, and the value is read only when the
     * flag is nonzero. For example, a written 1, 42 yields cityId 42, while a written 0 yields
     * null and consumes nothing more. tourId is read with !!, so a null string in the parcel
     * throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<PassportModel>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Each passport is read in place by its creator, matching the per-item
                // writeToParcel, which writes no class name before the item.
                add(parcelableCreator<PassportModel>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<File>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Files travel as Serializable. The cast throws ClassCastException if the stream
                // holds another type at this position.
                add(parcel.readSerializable() as File)
            }
        },
        parcelableCreator<PayerModel>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()
    )

    /**
     * Mirrors the secondary constructor step for step. Any field added here or reordered must be
     * changed there in the same position, or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tourId)
        if (cityId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        if (passports == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            val size = passports.size
            parcel.writeInt(size)
            passports.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (passportScans == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            val size = passportScans.size
            parcel.writeInt(size)
            passportScans.forEach(parcel::writeSerializable)
        }
        payer.writeToParcel(parcel, flags)
        parcel.writeInt(if (isCredit) 1 else 0)
        parcel.writeInt(if (isPaymentFull) 1 else 0)
        parcel.writeInt(if (isWithoutPayment) 1 else 0)
        parcel.writeString(payerComment)
        // writeStringList marks a null list itself, and createStringArrayList reads that marker
        // back as null, so serviceIds needs no separate presence flag.
        parcel.writeStringList(serviceIds)
        parcel.writeString(fromWhichCase)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CheckOrderModel

        if (tourId != other.tourId) return false
        if (cityId != other.cityId) return false
        if (passports != other.passports) return false
        if (passportScans != other.passportScans) return false
        if (payer != other.payer) return false
        if (isCredit != other.isCredit) return false
        if (isPaymentFull != other.isPaymentFull) return false
        if (isWithoutPayment != other.isWithoutPayment) return false
        if (payerComment != other.payerComment) return false
        if (serviceIds != other.serviceIds) return false
        if (fromWhichCase != other.fromWhichCase) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tourId.hashCode()
        // An Int's hash is its own value, so cityId is added directly, and 0 is added when it is
        // null.
        result = 31 * result + (cityId ?: 0)
        result = 31 * result + (passports?.hashCode() ?: 0)
        result = 31 * result + (passportScans?.hashCode() ?: 0)
        result = 31 * result + payer.hashCode()
        result = 31 * result + isCredit.hashCode()
        result = 31 * result + isPaymentFull.hashCode()
        result = 31 * result + isWithoutPayment.hashCode()
        result = 31 * result + (payerComment?.hashCode() ?: 0)
        result = 31 * result + (serviceIds?.hashCode() ?: 0)
        result = 31 * result + (fromWhichCase?.hashCode() ?: 0)
        return result
    }

    /**
     * newArray returns an array of nulls that the platform fills with the objects created by
     * createFromParcel.
     */
    class Creator : Parcelable.Creator<CheckOrderModel> {
        override fun createFromParcel(parcel: Parcel): CheckOrderModel {
            return CheckOrderModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckOrderModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckOrderModel> = Creator()
    }
}
