/*
 * Wraps an untyped flow so that collecting it yields TourModel lists, each upstream emission
 * turned into a hotel list by a HotelListCollector.
 */
package kz.dalbera.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.tour.TourModel

// Maps every emitted hotel list through the repository's hotel filter.
class HotelListFlow(
    private val flow: Flow<Any?>,
    private val repository: HttpSearchProcessRepository,
    private val filterModel: FilterResultModel?
) : Flow<List<TourModel>> {
    override suspend fun collect(collector: FlowCollector<List<TourModel>>) {
        // Each collect call collects the upstream afresh, and the conversion runs in the
        // collecting coroutine.
        flow.collect(HotelListCollector(collector, repository, filterModel))
    }
}
