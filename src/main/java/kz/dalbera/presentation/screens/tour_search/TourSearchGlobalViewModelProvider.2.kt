/*
 * Resolves TourSearchGlobalViewModel via Koin's resolveViewModel into the owner's ViewModelStore,
 * using this fragment's Koin scope. The owner is produced only when invoke runs, not at
 * construction.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the TourSearchGlobalViewModel in the owner's store through Koin
class TourSearchGlobalViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val owner = ownerProducer.invoke()
        return resolveViewModel(
            vmClass = TourSearchGlobalViewModel::class,
            viewModelStore = owner.viewModelStore,
            key = null,
            extras = run {
                // Creation extras fall back in order: the explicit producer, then the owner's
                // defaults if it is a ComponentActivity, then this fragment's defaults.
                var extras: CreationExtras? = extrasProducer?.invoke()
                if (extras == null) {
                    val activity = (owner as? ComponentActivity)
                    extras = activity?.defaultViewModelCreationExtras
                }
                // With no producer and a Fragment owner, the cast yields null and this fragment's
                // own default extras are used, not the owner's.
                extras ?: fragment.defaultViewModelCreationExtras
            },
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
