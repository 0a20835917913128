/*
 * Produces a ProfileViewModel via Koin's resolveViewModel, in the ViewModelStore of the owner from
 * ownerProducer, using the fragment's Koin scope; a store already holding one returns it,
 * otherwise Koin creates it.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.my_tour.profile.ProfileViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ProfileViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?,
) : () -> ProfileViewModel {
    /**
     * Extras come from extrasProducer if it yields non-null, and a missing producer or a null
     * result both fall back to the fragment's defaults.
     */
    override fun invoke(): ProfileViewModel =
        resolveViewModel(
            ProfileViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
}
