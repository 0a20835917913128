/*
 * Wraps a country with a mutable selection flag and an optional alternative destination,
 * parcelable as a whole.
 */
package kz.dalbera.presentation.model.destination.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.presentation.model.destination.DestinationModel

@Parcelize
data class CountrySelectionModel(
    val countryModel: CountryModel,
    var isSelected: Boolean = false,
    var alternativeDestination: DestinationModel? = null
): Parcelable
