/*
 * Gets or creates the fragment's OrderViewModel through Koin, keeping it in the ViewModelStore of
 * whichever owner ownerProducer returns. Creation extras come from extrasProducer when it yields a
 * value, otherwise from fallbacks. The qualifier and the parameters producer reach Koin unchanged.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kz.dalbera.presentation.screens.tour_order.OrderViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class OrderViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The return type is narrowed from the interface's ViewModel to OrderViewModel, so a direct
     * caller gets the concrete type without casting.
     */
    override fun invoke(): OrderViewModel {
        return with(fragment) {
            // The owner is produced again on every call, so the store used is whatever that
            // producer returns at the moment of invocation.
            val owner = ownerProducer()
            val viewModelStore: ViewModelStore = owner.viewModelStore
            // Falls back to the owner activity's extras, then to the fragment's own
            var extras: CreationExtras? = extrasProducer?.invoke()
            if (extras == null) {
                // The safe cast yields null for owners that are not a ComponentActivity, which
                // sends the lookup on to the fragment's extras.
                extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                if (extras == null) {
                    extras = defaultViewModelCreationExtras
                }
            }
            // Koin finds the model already held in viewModelStore or creates one, using the chosen
            // extras and the fragment's own Koin scope.
            resolveViewModel(
                OrderViewModel::class,
                viewModelStore,
                null,
                extras,
                qualifier,
                getKoinScope(),
                parameters
            )
        }
    }
}
