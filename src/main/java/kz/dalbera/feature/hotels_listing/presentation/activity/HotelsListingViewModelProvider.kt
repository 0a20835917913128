/*
 * Builds the hotels listing view model through Koin, tied to the given activity's view model store
 * and Koin scope.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class HotelsListingViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HotelsListingViewModel {
    override fun invoke(): HotelsListingViewModel {
        // Extras come from extrasProducer when it is supplied, and otherwise from the activity's
        // default creation extras. Because the activity's view model store holds the instance,
        // repeated calls for the same class and qualifier get the stored view model back rather
        // than a new one.
        return resolveViewModel(
            HotelsListingViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            parameters = parameters,
            scope = activity.getKoinScope()
        )
    }
}
