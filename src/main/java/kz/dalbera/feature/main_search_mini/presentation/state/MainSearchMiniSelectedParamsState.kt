/*
 * Immutable state wrapping one optional DefaultModel, null by default.
 */
package kz.dalbera.feature.main_search_mini.presentation.state

import kz.dalbera.presentation.model.DefaultModel

data class MainSearchMiniSelectedParamsState(
    val defaultModel: DefaultModel? = null,
)
