/*
 * Gson response telling whether the client is an employee, defaulting to false.
 */
package kz.dalbera.data.network.model.all_data

import com.google.gson.annotations.SerializedName

data class ClientIsEmployeeResponse(

	@field:SerializedName("isEmployee")
	val isEmployee: Boolean = false
)
