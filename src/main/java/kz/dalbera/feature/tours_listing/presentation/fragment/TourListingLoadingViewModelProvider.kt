/*
 * Acts as a lazy factory that resolves TourListingLoadingViewModel through Koin each time it is
 * invoked. It looks up the ViewModel in the store of whichever owner ownerProducer returns, so
 * that owner decides which screens share one instance. It resolves within the fragment's Koin
 * scope and passes on the optional qualifier and parameters.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.feature.tours_listing.presentation.viewmodel.TourListingLoadingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TourListingLoadingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TourListingLoadingViewModel {
    /**
     * The opt-in is required because resolveViewModel is marked as Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): TourListingLoadingViewModel {
        return resolveViewModel(
            TourListingLoadingViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters,
            qualifier = qualifier
        )
    }
}
