/*
 * Convert returns a mutable map keyed id, currency and expand, built from the current values,
 * including whatever list expand refers to.
 */
package kz.dalbera.data.network.model.search.hot

import kz.dalbera.core.brander.repository.Convertable

data class HotOfferViewParams(val id: String, val currency: String, var expand : List<String>) : Convertable<Map<String,Any>> {

    override fun convert(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>(
            "id" to id,
            "currency" to currency,
            "expand" to expand
        )
    }
}
