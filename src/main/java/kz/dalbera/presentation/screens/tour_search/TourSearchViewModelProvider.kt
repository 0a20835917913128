/*
 * Resolves the TourSearchViewModel through Koin into the ViewModelStore of whichever owner
 * ownerProducer returns. The fragment supplies the Koin scope and the fallback creation extras,
 * and the ViewModel store returns an existing instance if one is already stored.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class TourSearchViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TourSearchViewModel {
    /**
     * ownerProducer is called on each invoke, so the store belongs to the owner current at that
     * moment. When extrasProducer is null, the fragment's defaultViewModelCreationExtras are used
     * instead.
     */
    override fun invoke(): TourSearchViewModel {
        return resolveViewModel(
            TourSearchViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
