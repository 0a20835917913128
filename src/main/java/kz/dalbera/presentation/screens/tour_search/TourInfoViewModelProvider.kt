/*
 * Resolves the TourInfoViewModel from the view model store of whichever owner the producer
 * returns, letting Koin create it on first request. Since the instance lives in that owner's
 * store, callers that pass the same owner share one view model.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// вырезано из кода библиотеки koin для получения viewmodel активности
class TourInfoViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> TourInfoViewModel {
    override fun invoke(): TourInfoViewModel {
        // The producer runs only when the view model is requested, not when this provider is
        // built.
        val owner = ownerProducer()
        // Extras come from the explicit producer first, then from the owner if it is a
        // ComponentActivity, else from the fragment; an activity owner with no producer yields the
        // activity's extras.
        val extras = extrasProducer?.invoke() ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras
        // With a null key the instance is stored under its class alone, so repeated calls on one
        // store return the same view model.
        return resolveViewModel(
                vmClass = TourInfoViewModel::class,
                viewModelStore = owner.viewModelStore,
                key = null,
                extras = extras,
                qualifier = qualifier,
                scope = fragment.getKoinScope(),
                parameters = parameters
            )
    }
}
