/*
 * Holds the room details that Gson reads from a network response, and lets them pass between
 * Android components as a Parcelable. writeToParcel writes every field in declaration order. The
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in the same order,
 * so the two must always change together. Nested Accommodation and Service values are written by
 * their own writeToParcel and read through parcelize's parcelableCreator.
 */
package kz.dalbera.data.network.model.rooms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null rather than
 * failing the whole response.
 */
data class RoomDetailsResponseModel(
    @SerializedName("accommodation")
    val accommodation: Accommodation?,
    @SerializedName("additionalServices")
    val additionalServices: List<String>?,
    @SerializedName("area")
    val area: String?,
    @SerializedName("bathAmenities")
    val bathAmenities: List<String>?,
    @SerializedName("beds")
    val beds: List<String>?,
    @SerializedName("changeOfLinen")
    val changeOfLinen: String?,
    @SerializedName("cleanupRoom")
    val cleanupRoom: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("extraBeds")
    val extraBeds: List<String>?,
    @SerializedName("floorCover")
    val floorCover: List<String>?,
    @SerializedName("insideRooms")
    val insideRooms: List<String>?,
    @SerializedName("jacuzziLocation")
    val jacuzziLocation: String?,
    @SerializedName("kitchenEquipment")
    val kitchenEquipment: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("minibarDescription")
    val minibarDescription: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("photos")
    val photos: List<String>?,
    @SerializedName("privatePool")
    val privatePool: String?,
    @SerializedName("roomService")
    val roomService: String?,
    @SerializedName("services")
    val services: List<Service>?,
    @SerializedName("totalCount")
    val totalCount: Int?,
    @SerializedName("view")
    val view: String?
): Parcelable {
    // Nullable values are prefixed with a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<Accommodation>().createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Service>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null accommodation writes only 0. Otherwise it writes 1 followed by the
        // accommodation's own fields, which matches the flag check that the constructor reads
        // first.
        if (accommodation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accommodation.writeToParcel(parcel, flags)
        }
        // writeString and writeStringList encode null themselves, and readString and
        // createStringArrayList return it, so these fields need no presence flag.
        parcel.writeStringList(additionalServices)
        parcel.writeString(area)
        parcel.writeStringList(bathAmenities)
        parcel.writeStringList(beds)
        parcel.writeString(changeOfLinen)
        parcel.writeString(cleanupRoom)
        parcel.writeString(description)
        parcel.writeStringList(extraBeds)
        parcel.writeStringList(floorCover)
        parcel.writeStringList(insideRooms)
        parcel.writeString(jacuzziLocation)
        parcel.writeString(kitchenEquipment)
        parcel.writeString(location)
        parcel.writeString(minibarDescription)
        parcel.writeString(name)
        parcel.writeStringList(photos)
        parcel.writeString(privatePool)
        parcel.writeString(roomService)
        // Services are written as a flag, a count, then each item. Two services give 1, 2, then
        // the fields of A and B. An empty list gives 1, 0 and reads back as an empty list, not
        // null.
        if (services == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(services.size)
            for (service in services) {
                service.writeToParcel(parcel, flags)
            }
        }
        // writeInt cannot carry null, so a flag comes first: 5 becomes 1, 5 and null becomes 0.
        if (totalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        }
        // view is written last and read last; moving any write shifts every later read onto the
        // wrong bytes.
        parcel.writeString(view)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, and naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<RoomDetailsResponseModel> {
        override fun createFromParcel(parcel: Parcel): RoomDetailsResponseModel {
            return RoomDetailsResponseModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<RoomDetailsResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
