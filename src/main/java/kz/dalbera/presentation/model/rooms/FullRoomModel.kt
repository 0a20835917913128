/*
 * A parcelable room model built from either a full room response or a bare room details response,
 * with null names and currencies turned into empty strings. Selection pairs a model with a mutable
 * selected flag. writeToParcel and Creator share one fixed field order, so the two must change
 * together.
 */
package kz.dalbera.presentation.model.rooms

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.rooms.FullRoomResponseModel
import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel

data class FullRoomModel(
    val tourId: String,
    val name: String,
    val price: Float,
    val dif: Float,
    val currency: String,
    val roomDetails: RoomDetailsResponseModel?
) : Parcelable {
    /**
     * Because this is a data class, isSelected takes part in equals and hashCode, so toggling it
     * changes how the wrapper compares.
     */
    data class Selection(
        val fullRoomModel: FullRoomModel,
        var isSelected: Boolean = false
    )

    fun toSelectionModel(isSelected: Boolean = false) = Selection(this, isSelected)

    /**
     * The fields are written in the order that createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(tourId)
            writeString(name)
            writeFloat(price)
            writeFloat(dif)
            writeString(currency)
            // Presence flag precedes the optional room details
            if(roomDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                roomDetails.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FullRoomModel> {
        override fun createFromParcel(parcel: Parcel): FullRoomModel {
            // The !! reads hold because tourId, name and currency are non-null and are always
            // written as strings.
            return FullRoomModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt()==0) null else RoomDetailsResponseModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FullRoomModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullRoomModel> = Creator()

        fun convertFromNetwork(roomResponseModel: FullRoomResponseModel): FullRoomModel {
            logUnlimited("---FullRoomModel->convertFromNetwork(FullRoomResponseModel)->$roomResponseModel")
            return FullRoomModel(
                tourId = roomResponseModel.tourId,
                name = roomResponseModel.name ?: "",
                price = roomResponseModel.price.toFloat(),
                dif = roomResponseModel.diff.toFloat(),
                currency = roomResponseModel.currency ?: "",
                roomDetails = roomResponseModel.roomDetails
            )
        }

        /**
         * A details-only response has no tour, price or currency, so those fall back to empty
         * strings and zero.
         */
        fun convertFromNetwork(roomResponseModel: RoomDetailsResponseModel): FullRoomModel {
            logUnlimited("---FullRoomModel->convertFromNetwork(RoomDetailsResponseModel)->$roomResponseModel")
            return FullRoomModel(
                tourId = "",
                name = roomResponseModel.name ?: "",
                price = 0f,
                dif = 0f,
                currency = "",
                roomDetails = roomResponseModel
            )
        }
    }
}
