/*
 * Immutable state with one loading flag; new instances start as loading unless told otherwise.
 */
package kz.dalbera.feature.tutorial.state

data class TutorialUiState(
    val isLoading: Boolean = true,
)
