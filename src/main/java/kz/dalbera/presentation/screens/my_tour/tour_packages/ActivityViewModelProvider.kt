/*
 * Resolves a MyTourViewModel through Koin and keeps it in the view-model store of whichever owner
 * the supplied producer returns, so the fragment can share a view model held by another owner such
 * as its activity. Each invoke runs the owner and extras producers again, then passes the store,
 * extras, qualifier, the fragment's Koin scope and the parameters to resolveViewModel.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.my_tour.MyTourViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The owner is produced inside invoke rather than at construction, so the lookup waits
        // until the view model is actually requested.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Prefer explicit extras, then the owning activity's defaults, then the fragment's.
        val extras: CreationExtras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // The Koin scope always comes from the fragment, even when the store belongs to the
        // activity.
        return resolveViewModel(
            MyTourViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
