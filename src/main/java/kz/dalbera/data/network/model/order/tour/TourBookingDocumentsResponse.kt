/*
 * Holds optional booking document texts for adults and for children, converts them to
 * TourBookingDocumentsModel, and makes them Parcelable.
 */
package kz.dalbera.data.network.model.order.tour

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.tour.TourBookingDocumentsModel

data class TourBookingDocumentsResponse(
    val forAdults: String?,
    val forChild: String?
) : Parcelable, Convertable<TourBookingDocumentsModel> {
    /**
     * Both values pass through unchanged, nulls included.
     */
    override fun convert(): TourBookingDocumentsModel{
        return TourBookingDocumentsModel(forAdults, forChild)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(forAdults)
        parcel.writeString(forChild)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TourBookingDocumentsResponse> {
        override fun createFromParcel(parcel: Parcel): TourBookingDocumentsResponse {
            return TourBookingDocumentsResponse(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TourBookingDocumentsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
