/*
 * Wraps the tour list parsed from the JSON key "tours" and makes it parcelable. writeToParcel
 * writes the count and then each element, and CREATOR reads them back in that same order.
 */
package kz.dalbera.data.network.model.httpSearch

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HttpMapModelWrapper(
    @SerializedName("tours")
    val tours: List<HttpMapModel>,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpMapModelWrapper> {
            override fun createFromParcel(source: Parcel): HttpMapModelWrapper {
                // The count written first sizes the list. With a count of 0 the loop never runs
                // and the wrapper holds an empty list.
                val size = source.readInt()
                return HttpMapModelWrapper(
                    ArrayList<HttpMapModel>(size).apply {
                        for (i in 0 until size) {
                            add(HttpMapModel.CREATOR.createFromParcel(source))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<HttpMapModelWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(tours.size)
            for (i in tours) {
                // Each element writes its own fields straight after the count, back to back.
                i.writeToParcel(this, flags)
            }
        }
    }
}
