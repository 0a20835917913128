/*
 * Resolves TourInfoViewModel via Koin's resolveViewModel into the ViewModelStore of an owner
 * produced lazily, scoped to this fragment's Koin scope. Since ownerProducer runs inside invoke,
 * the owner can be any ViewModelStoreOwner available at that moment, such as the host activity.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the TourInfoViewModel in the owner's store through Koin
class TourSearchInfoViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val owner = ownerProducer.invoke()
        return resolveViewModel(
            vmClass = TourInfoViewModel::class,
            viewModelStore = owner.viewModelStore,
            key = null,
            extras = run {
                // Extras come from extrasProducer if it gives a value; otherwise from the owner's
                // defaults when it is a ComponentActivity; otherwise from this fragment.
                var extras: CreationExtras? = extrasProducer?.invoke()
                if (extras == null) {
                    val activity = (owner as? ComponentActivity)
                    extras = activity?.defaultViewModelCreationExtras
                }
                // For instance, a FragmentActivity owner with no producer supplies its own default
                // extras, while a Fragment owner falls through to this fragment's.
                extras ?: fragment.defaultViewModelCreationExtras
            },
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
