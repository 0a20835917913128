/*
 * Tracks whether hotel loading has finished and whether any hotel was found.
 */
package kz.dalbera.presentation.model

data class HotelLoadingStateModel(
    val isAnyHotelFound: Boolean = false,
    val isLoadingFinished: Boolean = false
) {
    /**
     * Compares both flags for another HotelLoadingStateModel; any other type goes to the inherited
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is HotelLoadingStateModel) {
            other.isLoadingFinished == isLoadingFinished && other.isAnyHotelFound == isAnyHotelFound
        } else super.equals(other)
    }
}
