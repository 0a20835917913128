/*
 * Lazily resolves the OrderViewModel through Koin, storing it in the view model store of whatever
 * owner ownerProducer returns, so every caller passing the same owner gets the same instance. Each
 * invoke reads that owner's store, chooses creation extras, and hands them to resolveViewModel
 * with the fragment's Koin scope, the qualifier and the parameters.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.tour_order.OrderViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class ActivityOrderViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OrderViewModel {
    override operator fun invoke(): OrderViewModel {
        // ownerProducer runs on each invoke rather than at construction, so the owner is looked up
        // only when the view model is first needed.
        val storeOwner = ownerProducer()
        val store = storeOwner.viewModelStore
        // Falls back to the owning activity's extras, then to the fragment's own
        val defaultExtras =
            extrasProducer?.invoke() ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // The scope comes from the fragment, not from storeOwner, so definitions are resolved in
        // the fragment's Koin scope even when the store belongs to an activity.
        val scope = fragment.getKoinScope()
        // A null key lets the library build a default key from the class and qualifier, so a
        // repeat call on the same store returns the existing view model.
        return resolveViewModel(
            OrderViewModel::class,
            store, null, defaultExtras, qualifier, scope, parameters
        )
    }

}
