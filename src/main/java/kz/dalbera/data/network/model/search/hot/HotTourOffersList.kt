/*
 * One page of hot-tour offers with links, page metadata, the lowest price and the largest
 * discount.
 */
package kz.dalbera.data.network.model.search.hot

import kz.dalbera.data.network.model.all_data.items.MetaDataItem

data class HotTourOffersList(
    val offers: List<HotTourOfferModel>,
    val links: Map<String, String>,
    val meta: MetaDataItem,
    val minPrice : Int,
    val maxDiscount: Int
)
