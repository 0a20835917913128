/*
 * Receives raw tour lists from an upstream flow, runs each one through the repository's tour
 * preparation with the given filter, and emits the result downstream.
 */
package kz.dalbera.data.repository

import kotlinx.coroutines.flow.FlowCollector

import kz.dalbera.data.storage.database.entity.tours.TourRelation
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.tour.TourModel

class TourListCollector(
    private val collector: FlowCollector<List<TourModel>>,
    private val repository: HttpSearchProcessRepository,
    private val filterModel: FilterResultModel?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // An unchecked cast: a non-List value throws here, but wrong element types show up only
        // inside prepareTourItemList.
        val list = value as List<TourRelation>

        // The repository's member extension is reached through with, and a null filterModel is
        // passed on unchanged.
        collector.emit(with(repository) { list.prepareTourItemList(filterModel) })
    }
}
