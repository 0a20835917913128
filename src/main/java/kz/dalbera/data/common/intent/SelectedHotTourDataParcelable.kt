/*
 * Carries an optional departure city and destination country, each as id and name, as a Parcelable
 * intent extra.
 */
package kz.dalbera.data.common.intent

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedHotTourDataParcelable(
    val departCityId: Int?,
    val departCityName: String?,
    val dirCountryId: Int?,
    val dirCountryName: String?
) : IParcelableIntentExtraData
