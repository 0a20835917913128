/*
 * Holds a city's id, three forms of its name and its country id.
 */
package kz.dalbera.data.network.model.search.hot

data class HotCityModel(
  val id: Int,
  val name: String,
  val nameGenitive: String,
  val nameAccusative: String,
  val countryId: Int
)
