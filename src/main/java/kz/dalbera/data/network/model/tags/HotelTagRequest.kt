/*
 * Request filters for hotel tags; limit defaults to 100 and isGood to true.
 */
package kz.dalbera.data.network.model.tags

data class HotelTagRequest(
	val countryId: Int? = null,
	val regionId: Int? = null,
	val hotelIds: List<String>?,
	val limit: Int = 100,
	val isGood: Boolean = true,
	val requiredTagIds: List<Int>? = null
)
