/*
 * Holds adult, child and guest counts read by Gson from matching JSON keys, and is Parcelable for
 * Android bundles.
 */
package kz.dalbera.data.network.model.rooms

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Accommodation(
    @SerializedName("adults")
    val adults: Int,
    @SerializedName("child")
    val child: Int,
    @SerializedName("guests")
    val guests: Int
) : Parcelable
