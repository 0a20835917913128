/*
 * A search suggestion result split into hotels, regions and countries; each list may be null.
 */
package kz.dalbera.data.network.model.search.suggest

data class IntelligentSearchResponse(
	val hotels: List<IntelligentSearchHotel>?,
	val regions: List<IntelligentSearchRegion>?,
	var countries: List<IntelligentSearchCountry>?
)
