package kz.dalbera.data.storage.database.entity.tours

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.search.default_search.OperatorDataResponse

data class OperatorDataEntity(
    val operatorId: String,
    val name: String?
): Convertable<OperatorDataResponse> {
    /**
     * name becomes title unchanged, so a null name gives a null title.
     */
    override fun convert(): OperatorDataResponse {
        return OperatorDataResponse(
            operatorId = operatorId,
            title = name
        )
    }
}
