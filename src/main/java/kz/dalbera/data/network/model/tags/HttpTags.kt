/*
 * Wraps a list of HotelTag values in a single holder object.
 */
package kz.dalbera.data.network.model.tags

data class HttpTags(val tags: List<HotelTag>)
