/*
 * Resolves the HotelsListingViewModel through Koin each time it is invoked. The instance is stored
 * in the ViewModelStore of whatever owner the producer returns, so that owner decides how long the
 * model lives. Creation extras come from the optional producer, then from the owner if it is a
 * ComponentActivity, then from the fragment.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
private class ActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?,
) : Function0<HotelsListingViewModel> {
    override fun invoke() : HotelsListingViewModel {
        // The owner producer runs on every call, so it must return a live owner at call time.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Falls back to the owner's defaults, then the fragment's, only when no extras were produced
        val extras =
            extrasProducer?.invoke()
                ?: owner.let { it as? ComponentActivity }?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras
        // Dependencies are resolved from the fragment's Koin scope, even when the store belongs to
        // the activity.
        val scope = fragment.getKoinScope()
        // No key is passed, so reuse within one store depends on the class and qualifier alone.
        return resolveViewModel(
            HotelsListingViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
