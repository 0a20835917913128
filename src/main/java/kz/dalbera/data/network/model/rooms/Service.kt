/*
 * A Parcelable id, name and value triple that Gson fills from the matching JSON keys, with Parcel
 * code generated by parcelize.
 */
package kz.dalbera.data.network.model.rooms

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "value")
    val value: String,
) : Parcelable
