/*
 * Holds a fixed flag and passes it to the callback when invoked.
 */
package kz.dalbera.presentation.screens.tour_search

private class CanChooseAnyDateResult(
    private val onResult: (Boolean) -> Unit,
    private val canChooseAnyDate: Boolean
) {
    fun invoke() {
        onResult(canChooseAnyDate)
    }
}
