/*
 * Zero-argument callback that calls the fragment's showCreditCalcDialog when invoked.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

internal class CreditCalcRef(private val fragment: HotHotelsListFragment) : () -> Unit {

    override fun invoke() {
        fragment.showCreditCalcDialog()
    }
}
