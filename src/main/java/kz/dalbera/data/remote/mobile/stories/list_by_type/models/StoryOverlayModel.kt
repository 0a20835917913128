/*
 * Wraps a template string and an optional StoryOverlayDataModel, and writes them to a Parcel in
 * this order: the template, a presence flag, then the nested overlay fields inline.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.models

import android.os.Parcel
import android.os.Parcelable

data class StoryOverlayModel(
    val template: String?,
    val overlayData: StoryOverlayDataModel?
) : Parcelable {
    // overlayData is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else StoryOverlayDataModel.CREATOR.createFromParcel(parcel)
    )

    /**
     * This must stay in the same order as the Parcel constructor; a null overlayData writes only
     * 0, otherwise it writes 1 followed by every overlay field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(template)
        if (overlayData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overlayData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryOverlayModel> {
        override fun createFromParcel(parcel: Parcel): StoryOverlayModel {
            return StoryOverlayModel(parcel)
        }

        override fun newArray(size: Int): Array<StoryOverlayModel?> {
            return arrayOfNulls(size)
        }
    }
}
