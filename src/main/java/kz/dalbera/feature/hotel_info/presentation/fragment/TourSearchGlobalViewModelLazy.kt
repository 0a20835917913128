/*
 * Resolves a TourSearchGlobalViewModel via Koin's resolveViewModel in the ViewModelStore of the
 * owner from ownerProducer, looking up definitions in the fragment's Koin scope; default extras
 * follow the owner when it is an activity.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class TourSearchGlobalViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?,
) : () -> TourSearchGlobalViewModel {
    override fun invoke(): TourSearchGlobalViewModel {
        // Read once, so the store and the extras check use the same owner.
        val owner = ownerProducer()
        // Order is producer result, then activity defaults, then fragment defaults; for example,
        // no producer and a fragment owner fails the cast, so the fragment defaults apply.
        return resolveViewModel(
            TourSearchGlobalViewModel::class,
            owner.viewModelStore,
            extras = extrasProducer?.invoke()
                // Activity-scoped owners supply their own default extras
                ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
