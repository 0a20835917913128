package kz.dalbera.data.storage.database.entity.tours

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.search.default_search.OperatorDataResponse

data class OperatorDataEntity(
    val operatorId: String,
    val name: String?
): Convertable<OperatorDataResponse> {
    /**
     * name is passed on unchanged, so a null name stays null.
     */
    override fun convert(): OperatorDataResponse {
        return OperatorDataResponse(
            id = operatorId,
            name = name
        )
    }
}
