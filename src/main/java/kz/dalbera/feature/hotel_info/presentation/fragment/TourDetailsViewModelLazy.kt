/*
 * Creates or reuses a TourDetailsViewModel through Koin's resolveViewModel, and the
 * ownerProducer's ViewModelStore holds it, so an owner such as the activity makes it shared by
 * every fragment using that owner.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.tour_order.tour_details.TourDetailsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class TourDetailsViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?,
) : () -> TourDetailsViewModel {
    /**
     * ownerProducer runs on every invoke, and definitions resolve in the fragment's Koin scope;
     * explicit non-null extras win over the fragment's default creation extras.
     */
    override fun invoke(): TourDetailsViewModel =
        resolveViewModel(
            TourDetailsViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
}
