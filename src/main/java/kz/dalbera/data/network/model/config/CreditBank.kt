/*
 * Pairs a Float coefficient with an Int month; @Parcelize generates the Parcelable implementation,
 * so instances can be written to a Parcel.
 */
package kz.dalbera.data.network.model.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditBank(
    val coefficient: Float,
    val month: Int,
) : Parcelable
