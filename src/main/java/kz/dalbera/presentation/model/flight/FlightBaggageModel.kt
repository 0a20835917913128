/*
 * Carries two nullable baggage strings, mount and measure, copied from a FlightInfoBaggage, and
 * makes them Parcelable.
 */
package kz.dalbera.presentation.model.flight

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.network.model.flynew.FlightInfoBaggage

data class FlightBaggageModel(
    val mount: String?,
    val measure: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mount)
            writeString(measure)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FlightBaggageModel> = object : Parcelable.Creator<FlightBaggageModel> {
            override fun createFromParcel(parcel: Parcel): FlightBaggageModel {
                // Reads in the order writeToParcel wrote, and since both fields are nullable,
                // nulls round-trip.
                return FlightBaggageModel(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FlightBaggageModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null response gives a model with both fields null, not a null model.
         */
        fun convert(response: FlightInfoBaggage?): FlightBaggageModel {
            return FlightBaggageModel(
                mount = response?.mount,
                measure = response?.measure
            )
        }
    }

}
