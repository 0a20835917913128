/*
 * Resolves the chat view model through Koin when invoked as a function. Each call asks the owner
 * producer for its store, picks creation extras, takes the fragment's Koin scope and passes these,
 * with the qualifier and parameters, to resolveViewModel.
 */
package kz.dalbera.presentation.screens.filters.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class HttpBotaChatViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val parameters: ParametersDefinition?) : () -> HttpBotaChatViewModel {
   override fun invoke(): HttpBotaChatViewModel {
      // The owner is asked for on every call rather than captured once, so the store matches the
      // owner at that moment.
      val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
      // Falls back to the fragment's default extras when no producer is given or it yields null
      val extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

      val koinScope: Scope = fragment.getKoinScope()
      // The null argument is the key, so the store's default key for this class is used.
      return resolveViewModel(
         HttpBotaChatViewModel::class, viewModelStore, null, extras, qualifier, koinScope, parameters
      )
   }
}
