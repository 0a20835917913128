/*
 * Holds a city's id, its name forms and a callback flag; Parcelable so bundles can carry it.
 */
package kz.dalbera.data.network.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityModel(
    val id: Int,
    val name: String,
    val nameFrom: String,
    val nameTo: String,
    val nameIn: String,
    val isCallbackAvailable: Boolean
): Parcelable
