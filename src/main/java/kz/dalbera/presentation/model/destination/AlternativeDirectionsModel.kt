/*
 * Pairs an optional departure city id with a list of direction ids, copied field by field from the
 * database entity through fromEntity.
 */
package kz.dalbera.presentation.model.destination

import kz.dalbera.data.storage.database.entity.directions.AlternativeDirectionsEntity

data class AlternativeDirectionsModel(

    val departCityId: Int?,

    val directionIds: List<Int> = emptyList()

){

    companion object{

        fun fromEntity(entity: AlternativeDirectionsEntity): AlternativeDirectionsModel {
            return AlternativeDirectionsModel(entity.departCityId, entity.directionIds)
        }
    }

}
