/*
 * Request filter for hotels by tag ids; the other criteria are optional and isGood defaults to
 * true.
 */
package kz.dalbera.data.network.model.filter

data class HotelsByTagsRequestModel(
    val countryId: Int? = null,
    val expand: List<String>? = null,
    val hotelIds: List<Int>? = null,
    val isGood: Boolean = true,
    val limit: Int? = null,
    val regionId: Int? = null,
    val tagIds: List<Int>
)
