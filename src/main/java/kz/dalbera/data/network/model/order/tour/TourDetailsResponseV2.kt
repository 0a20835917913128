package kz.dalbera.data.network.model.order.tour

import kz.dalbera.presentation.model.tour.TourIncludeModel

/**
 * Keys are dropped and null values are skipped. The output follows HashMap iteration order, which
 * is unspecified.
 */
fun HashMap<String, IncludeModelV2>.convertTo() = mutableListOf<TourIncludeModel>().apply {
    forEach {
        it.value?.let { value ->
            add(TourIncludeModel(value.code, value.description))
        }
    }
}
