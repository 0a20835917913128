package kz.dalbera.presentation.screens.hot_hotels_list

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lambda that resolves [HotHotelsListViewModel] from the fragment's Koin scope, stored in the owner's
 * view model store. Without given extras, the owner activity's or else the fragment's default extras are used.
 */
class ActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> HotHotelsListViewModel {

    override fun invoke(): HotHotelsListViewModel {
        // The owner is produced on every call, not captured at construction.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Null only when no extras producer was given.
        var extras = extrasProducer?.invoke()
        if (extras == null) {
            // A non-activity owner falls back to the fragment's default extras.
            extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras
        }

        // Stored in the owner's store, so repeated calls with the same owner and qualifier return
        // one instance.
        return resolveViewModel(
            HotHotelsListViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
