/*
 * Each invoke resolves HotelInfoViewModel through Koin, using the fragment's Koin scope, an
 * optional qualifier and optional parameters. The instance lives in the ViewModelStore of
 * whichever owner ownerProducer returns.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.feature.hotel_info.presentation.viewmodel.HotelInfoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
private class HotelInfoViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<HotelInfoViewModel> by {
    /**
     * The owner is fetched on every invoke rather than at construction.
     */
    val owner = ownerProducer()
    val viewModelStore = owner.viewModelStore
    /**
     * Extras are chosen in this order: extrasProducer if one was given, then the owner's defaults
     * if the owner is a ComponentActivity, and otherwise the fragment's own defaults.
     */
    val defaultExtras: CreationExtras =
        extrasProducer?.invoke() ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
        ?: fragment.defaultViewModelCreationExtras
    resolveViewModel(
        vmClass = HotelInfoViewModel::class,
        viewModelStore = viewModelStore,
        key = null,
        extras = defaultExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
