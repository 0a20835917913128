/*
 * Parcelable pair of nullable document strings, one for adults and one for children.
 */
package kz.dalbera.presentation.model.tour

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TourBookingDocumentsModel(
    val forAdults: String?,
    val forChild: String?
) : Parcelable
