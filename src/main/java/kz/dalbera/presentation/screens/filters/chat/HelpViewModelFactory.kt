/*
 * Resolves the HelpViewModel through Koin for a fragment on each invoke. The store comes from
 * ownerProducer, the extras come from extrasProducer or the fragment's defaults, the scope is the
 * fragment's own Koin scope, and resolveViewModel returns the existing instance from that store or
 * creates one.
 */
package kz.dalbera.presentation.screens.filters.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import kz.dalbera.presentation.screens.help.HelpViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class HelpViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<HelpViewModel>(0), Function0<HelpViewModel> {
    override fun invoke(): HelpViewModel {
        // Calling ownerProducer here, not at construction, lets the owner be chosen once the
        // fragment is attached.
        val viewModelStore = ownerProducer().viewModelStore
        // A null extrasProducer falls back to the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope: org.koin.core.scope.Scope = fragment.getKoinScope()
        // The third argument, the key, is null, so the view model sits under the store's default
        // key for HelpViewModel.
        return resolveViewModel(
            HelpViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
