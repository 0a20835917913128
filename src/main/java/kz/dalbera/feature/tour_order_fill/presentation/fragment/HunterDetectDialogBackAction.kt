package kz.dalbera.feature.tour_order_fill.presentation.fragment

/**
 * Forwards to the fragment's onBackDialog, keeping the fragment referenced while this lives.
 */
class HunterDetectDialogBackAction(private val the: TourOrderFillFragment) : () -> Unit {
    override fun invoke() {
        with(the) {
            onBackDialog()
        }
    }
}
