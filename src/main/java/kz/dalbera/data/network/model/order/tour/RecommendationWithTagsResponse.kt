/*
 * Carries a manager comment, automatic recommendation strings, hotel tags and author details from
 * a JSON response with Gson field names, and makes them Parcelable. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them: comment, string list, tag count
 * followed by each tag, author, then avatar. Changing the order on one side only shifts every
 * later read and corrupts the object.
 */
package kz.dalbera.data.network.model.order.tour

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.dalbera.data.network.model.tags.HotelTag

data class RecommendationWithTagsResponse(
    @SerializedName("managerComment")
    var managerComment: String? = null,
    @SerializedName("autoRecommendations")
    var autoRecommendations: ArrayList<String> = arrayListOf(),
    @SerializedName("tags")
    var tags: ArrayList<HotelTag> = arrayListOf(),
    @SerializedName("author")
    var author: String?,
    @SerializedName("authorAvatar")
    var authorAvatar: String?
) : Parcelable {

    /**
     * The !! holds on a round trip, because writeToParcel always writes the non-null
     * autoRecommendations list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()!!,
        // Tags are stored as a count followed by each tag's own parcel data
        parcel.readInt().let { size ->
            ArrayList<HotelTag>(size).apply {
                // Each tag is read with HotelTag's own creator, so this must mirror the
                // tag.writeToParcel calls below.
                repeat(size) { add(HotelTag.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(managerComment)
        parcel.writeStringList(autoRecommendations)
        parcel.writeInt(tags.size)
        // Tags are written inline rather than with writeTypedList, so no per-item null marker is
        // written, and the reader calls HotelTag.CREATOR directly.
        for (tag in tags) {
            tag.writeToParcel(parcel, flags)
        }
        parcel.writeString(author)
        parcel.writeString(authorAvatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<RecommendationWithTagsResponse> {
                override fun createFromParcel(parcel: Parcel): RecommendationWithTagsResponse {
                    return RecommendationWithTagsResponse(parcel)
                }

                override fun newArray(size: Int): Array<RecommendationWithTagsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
