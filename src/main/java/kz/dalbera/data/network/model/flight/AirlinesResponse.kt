/*
 * Holds one airline entry from a network response and maps it field for field into AirlinesModel
 * through Convertable.
 */
package kz.dalbera.data.network.model.flight

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.flight.AirlinesModel

data class AirlinesResponse (
    val code: String,
    val name: String,
    val hasIcon: Boolean
) : Convertable<AirlinesModel> {

    override fun convert() = AirlinesModel(code, name, hasIcon)

}
