/*
 * Carries one story clip's media links, text and view state and flattens it to an Android Parcel.
 * writeToParcel and the private Parcel constructor must keep the same field order, and CREATOR
 * rebuilds instances from a Parcel.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.models

import android.os.Parcel
import android.os.Parcelable

data class StoryClipInfoModel(
    val id: Int,
    val size: Int,
    var url: String?,
    var m3u8: String?,
    var link: String?,
    var preview: String?,
    var description: String?,
    var video: String?,
    var name: String?,
    var isViewed: Boolean?,
    val overlay: StoryOverlayModel?
) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, copy and the Parcel; a
     * rebuilt clip has it null and isNextClip false.
     */
    var videoDuration: Float? = null
    var isNextClip: Boolean = false

    class Creator : Parcelable.Creator<StoryClipInfoModel> {
        override fun createFromParcel(parcel: Parcel) = StoryClipInfoModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StoryClipInfoModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryClipInfoModel> = Creator()
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) StoryOverlayModel.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(size)
        parcel.writeString(url)
        parcel.writeString(m3u8)
        parcel.writeString(link)
        parcel.writeString(preview)
        parcel.writeString(description)
        parcel.writeString(video)
        parcel.writeString(name)
        // A null flag is written as a single 0; otherwise 1 comes first and then the value, so
        // false is written as 1,0.
        val isViewed = this.isViewed
        if (isViewed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isViewed) 1 else 0)
        }
        // The 1 marker tells the reader to call StoryOverlayModel.CREATOR for the overlay's own
        // fields.
        if (overlay == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            overlay.writeToParcel(parcel, flags)
        }
    }
}
