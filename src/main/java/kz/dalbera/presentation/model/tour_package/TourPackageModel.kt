/*
 * Holds one tour package for the presentation layer and makes it Parcelable by hand, so it can
 * pass between Android components through a Parcel. writeToParcel flattens the properties in a
 * fixed sequence, and the private Parcel constructor, reached through the CREATOR companion, reads
 * that sequence back. Booleans travel as 1 or 0 and lists as a count followed by their items.
 * Nullable objects, nullable lists and cashback go as a 1/0 presence flag followed by the value.
 * Nested models write into the same Parcel, so reader and writer must keep the same order when a
 * property is added or moved.
 */
package kz.dalbera.presentation.model.tour_package

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.network.model.tour_package.TourPackageBonusesModel
import kz.dalbera.data.network.model.tour_package.TourPaymentResponse
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.presentation.model.flight.FlightInfoModel
import kz.dalbera.presentation.model.flight.FlightModelV2
import kz.dalbera.presentation.model.passport.PassportModel
import kotlinx.parcelize.parcelableCreator

/**
 * isReviewAvailable and tours are var, so they can be changed after construction; the new values
 * are what writeToParcel writes.
 */
data class TourPackageModel(
    val tourPackageId: Int,
    val totalCost: Int,
    val toPay: Int,
    val paid: Int,
    val isTourConfirmed: Boolean,
    val amountForPayment: Int,
    val amountForFullPayment: Int,
    val status: String,
    val isTotalCostFinal: Boolean,
    var isReviewAvailable: Boolean,

    val isShowPriceDetail: Boolean,
    val fullPaymentLink: String?,
    val paymentLink: String?,
    val currentPaymentLink: String?,

    val text: TourPaymentResponse,
    var tours: List<PackageTourModel> ,
    val flights: List<FlightInfoModel>?,
    val flights2: FlightModelV2?,
    val passports: List<PassportModel>,
    val payer: TourPackagePayerModel,
    val files: List<TourPackageFilesModel>,
    val waitingFiles: List<TourPackageWaitingFilesModel>,
    val invoices: List<TourPackageInvoiceModel>,
    val amountForPaymentWithBonuses: Int,
    val amountForFullPaymentWithBonuses: Int,
    val isApplyBonusesAvailable: Boolean,
    val availableBonusesForPayment: TourPackageBonusesModel,
    val fullPaymentLinkWithBonuses: String?,
    val paymentLinkWithBonuses: String?,
    val welcomeMessage: String?,
    val manager: TourManagerModel?,
    val services: List<TourServicesModel>?= null,
    val emergencyNumber: String?,
    val emergencyNumberInfo: String?,
    val cashback: Int?,
    val isAllowDiscount: Boolean,
    val createdAt: String,
    val amountForDiscount: Int,
    val type: String,
    val isAllowExcursions: Boolean,
    val currency: String?
): Parcelable {
    // Arguments are read in primary-constructor order, which matches the write order in
    // writeToParcel. Parcel reads have no field tags, so a swapped pair of reads or writes would
    // shift every later value rather than fail at once.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcelableCreator<TourPaymentResponse>().createFromParcel(parcel),
        ArrayList<PackageTourModel>().apply {
            // The count read here is the size written just before the tours, so two tours arrive
            // as 2 followed by both tours' data.
            val count = parcel.readInt()
            repeat(count) { add(parcelableCreator<PackageTourModel>().createFromParcel(parcel)) }
        },
        if (parcel.readInt() != 0) {
            val count = parcel.readInt()
            ArrayList<FlightInfoModel>().apply {
                repeat(count) {
                    add(FlightInfoModel.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            FlightModelV2.createFromParcel(parcel)
        } else {
            null
        },
        ArrayList<PassportModel>().apply {
            val count = parcel.readInt()
            repeat(count) { add(parcelableCreator<PassportModel>().createFromParcel(parcel)) }
        },
        TourPackagePayerModel.createFromParcel(parcel),
        ArrayList<TourPackageFilesModel>().apply {
            val count = parcel.readInt()
            repeat(count) { add(TourPackageFilesModel.createFromParcel(parcel)) }
        },
        ArrayList<TourPackageWaitingFilesModel>().apply {
            val count = parcel.readInt()
            repeat(count) { add(TourPackageWaitingFilesModel.createFromParcel(parcel)) }
        },
        ArrayList<TourPackageInvoiceModel>().apply {
            val count = parcel.readInt()
            repeat(count) { add(TourPackageInvoiceModel.createFromParcel(parcel)) }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcelableCreator<TourPackageBonusesModel>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcelableCreator<TourManagerModel>().createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            val count = parcel.readInt()
            ArrayList<TourServicesModel>().apply {
                repeat(count) { add(TourServicesModel.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
    )

    // Writes the properties in the exact sequence the private constructor reads them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tourPackageId)
        parcel.writeInt(totalCost)
        parcel.writeInt(toPay)
        parcel.writeInt(paid)
        parcel.writeInt(if (isTourConfirmed) 1 else 0)
        parcel.writeInt(amountForPayment)
        parcel.writeInt(amountForFullPayment)
        parcel.writeString(status)
        parcel.writeInt(if (isTotalCostFinal) 1 else 0)
        parcel.writeInt(if (isReviewAvailable) 1 else 0)
        parcel.writeInt(if (isShowPriceDetail) 1 else 0)
        parcel.writeString(fullPaymentLink)
        parcel.writeString(paymentLink)
        parcel.writeString(currentPaymentLink)
        // Nested models append their own fields here, so the reader must use matching creators at
        // the same points.
        text.writeToParcel(parcel, flags)
        parcel.writeInt(tours.size)
        tours.forEach { it.writeToParcel(parcel, flags) }
        // The null marker is written before the size, which lets the reader tell a missing list
        // from an empty one.
        if (flights == null) {
            parcel.writeInt(0) // null
        } else {
            parcel.writeInt(1) // not null
            parcel.writeInt(flights.size)
            flights.forEach { it.writeToParcel(parcel, flags) }
        }
        if (flights2 == null) {
            parcel.writeInt(0) // null
        } else {
            parcel.writeInt(1) // not null
            flights2.writeToParcel(parcel, flags)
        }
        parcel.writeInt(passports.size)
        passports.forEach { it.writeToParcel(parcel, flags) }
        payer.writeToParcel(parcel, flags)
        parcel.writeInt(files.size)
        files.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(waitingFiles.size)
        waitingFiles.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(invoices.size)
        invoices.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(amountForPaymentWithBonuses)
        parcel.writeInt(amountForFullPaymentWithBonuses)
        parcel.writeInt(if (isApplyBonusesAvailable) 1 else 0)
        availableBonusesForPayment.writeToParcel(parcel, flags)
        parcel.writeString(fullPaymentLinkWithBonuses)
        parcel.writeString(paymentLinkWithBonuses)
        parcel.writeString(welcomeMessage)
        // A 1 is written before the object so the reader knows to call the manager creator. A 0
        // alone stands for null.
        if (manager != null) {
            parcel.writeInt(1)
            manager.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (services != null) {
            parcel.writeInt(1)
            parcel.writeInt(services.size)
            services.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(emergencyNumber)
        parcel.writeString(emergencyNumberInfo)
        // The flag is needed because an Int has no null form in a Parcel. Writing only the value
        // would make null unreadable.
        if (cashback != null) {
            parcel.writeInt(1)
            parcel.writeInt(cashback)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isAllowDiscount) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeInt(amountForDiscount)
        parcel.writeString(type)
        parcel.writeInt(if (isAllowExcursions) 1 else 0)
        parcel.writeString(currency)
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int = 0

    // The companion is named CREATOR so the Parcelable machinery can find it by that name.
    // createFromParcel delegates to the private constructor.
    companion object CREATOR : Parcelable.Creator<TourPackageModel> {
        override fun createFromParcel(parcel: Parcel): TourPackageModel {
            return TourPackageModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework fills
         * as it reads a Parcelable array.
         */
        override fun newArray(size: Int): Array<TourPackageModel?> {
            return arrayOfNulls(size)
        }
    }
}
