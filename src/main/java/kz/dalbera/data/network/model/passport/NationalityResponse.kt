/*
 * Response body wrapping the list of network nationalities under data.
 */
package kz.dalbera.data.network.model.passport

data class NationalityResponse(
    val data:List<NationalityRemoteModel>
)
