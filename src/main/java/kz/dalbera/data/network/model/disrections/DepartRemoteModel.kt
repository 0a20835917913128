/*
 * Holds one departure point as received from the network.
 */
package kz.dalbera.data.network.model.disrections

/**
 * Only id is required; countryId defaults to -1, alias to empty.
 */
data class DepartRemoteModel(
    val id: Int,
    val countryId: Int? = -1,
    val alias: String? = "",
    val nameGenitive: String? = null,
    val name: String? = null,
    var countryCode: String? = null,
    var nameFrom: String? = null,
    val alternativeId: Int? = null,
)
