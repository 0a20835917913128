/*
 * Carries a meal option with its id, full name and short name, and maps it field for field into a
 * PackageMealModel through convert.
 */
package kz.dalbera.data.network.model.tour_package

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.tour_package.PackageMealModel

data class PackageMealResponse(
    val id: Int,
    val name: String,
    val shortName: String,
) : Convertable<PackageMealModel> {
    override fun convert(): PackageMealModel {
        return PackageMealModel(
            id = id,
            name = name,
            shortName = shortName,
        )
    }
}
