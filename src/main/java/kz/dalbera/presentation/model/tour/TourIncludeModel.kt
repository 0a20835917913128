/*
 * Parcelable entry for what a tour includes, with a required code and an optional name.
 */
package kz.dalbera.presentation.model.tour

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TourIncludeModel(
    val code: String,
    val name: String?
) : Parcelable
