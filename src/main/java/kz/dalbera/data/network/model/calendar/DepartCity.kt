/*
 * Describes a departure city by numeric id and two name forms, mapped from JSON keys by Gson.
 */
package kz.dalbera.data.network.model.calendar

import com.google.gson.annotations.SerializedName

data class DepartCity(
	@SerializedName("id")
    val id: Int,
	@SerializedName("name")
    val name: String,
	@SerializedName("nameFrom")
    val nameFrom: String
)
