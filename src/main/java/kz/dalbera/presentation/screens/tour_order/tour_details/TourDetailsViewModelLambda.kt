/*
 * Lazily resolves TourDetailsViewModel through Koin into the view model store of the owner
 * returned by ownerProducer, using the fragment's Koin scope, the qualifier and the parameters.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class TourDetailsViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TourDetailsViewModel {
    override operator fun invoke(): TourDetailsViewModel {
        val storeOwner = ownerProducer()
        val store = storeOwner.viewModelStore

        // Unlike the order view model lookup, there is no activity fallback: without
        // extrasProducer the fragment's default extras are always used, whatever the owner is.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        // The scope always comes from the fragment, even when the store belongs to another owner.
        val scope = fragment.getKoinScope()
        // With a null key the library derives a default key, so repeat calls on one store return
        // the existing instance.
        return resolveViewModel(
            TourDetailsViewModel::class,
            store, null, defaultExtras, qualifier, scope, parameters
        )
    }
}
