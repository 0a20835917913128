/*
 * Resolves a BotaChatViewModel through Koin for a fragment each time invoke runs. It takes the
 * ViewModelStore from ownerProducer, chooses creation extras, reads the fragment's Koin scope and
 * hands all of it to resolveViewModel, which returns the stored instance or creates one.
 */
package kz.dalbera.presentation.screens.filters.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class BotaChatViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<BotaChatViewModel>(0), Function0<BotaChatViewModel> {
    override fun invoke(): BotaChatViewModel {
        // ownerProducer runs on every call, so it decides which store, and so which lifetime, owns
        // the view model.
        val viewModelStore = ownerProducer().viewModelStore
        // With no extrasProducer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope: org.koin.core.scope.Scope = fragment.getKoinScope()
        // The null argument is the key, so the view model is stored under the default key;
        // qualifier and parameters pass through unchanged.
        return resolveViewModel(
            BotaChatViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
