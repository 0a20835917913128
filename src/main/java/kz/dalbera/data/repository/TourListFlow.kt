/*
 * Wraps an untyped flow so that collecting it yields TourModel lists, each upstream emission
 * converted by a TourListCollector using the stored filter.
 */
package kz.dalbera.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.tour.TourModel

// Maps every emitted tour list through the repository's tour filter.
class TourListFlow(
    private val flow: Flow<Any?>,
    private val repository: HttpSearchProcessRepository,
    private val filterModel: FilterResultModel?
) : Flow<List<TourModel>> {
    override suspend fun collect(collector: FlowCollector<List<TourModel>>) {
        // Every collect call collects the upstream again, and the conversion runs in the
        // collecting coroutine.
        flow.collect(TourListCollector(collector, repository, filterModel))
    }
}
