/*
 * Holds four Int resource ids for one tutorial page and implements Parcelable by hand so a page
 * can travel in a fragment arguments Bundle.
 */
package kz.dalbera.feature.tutorial

import android.os.Parcel
import android.os.Parcelable

data class TutorialItem(
    val title: Int,
    val text: Int,
    val drawable: Int,
    val pictureId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel must read back in exactly the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(text)
        dest.writeInt(drawable)
        dest.writeInt(pictureId)
    }

    class Creator : Parcelable.Creator<TutorialItem> {
        override fun createFromParcel(parcel: Parcel): TutorialItem = TutorialItem(
            title = parcel.readInt(),
            text = parcel.readInt(),
            drawable = parcel.readInt(),
            pictureId = parcel.readInt()
        )

        override fun newArray(size: Int): Array<TutorialItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialItem> = Creator()
    }
}
